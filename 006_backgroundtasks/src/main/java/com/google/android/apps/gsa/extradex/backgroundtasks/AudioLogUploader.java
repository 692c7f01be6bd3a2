package com.google.android.apps.gsa.extradex.backgroundtasks;

import android.content.Context;

import com.google.android.apps.gsa.network.Requests;
import com.google.android.apps.gsa.network.stream.BufferedStreamWriter;
import com.google.android.apps.gsa.network.stream.ChunkedStreamWriter;
import com.google.android.apps.gsa.network.stream.RequestMessages;
import com.google.android.apps.gsa.network.stream.RequestStreamWriter;
import com.google.android.apps.gsa.network.stream.ResponseReader;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.config.SearchSettings;
import com.google.android.apps.gsa.search.core.google.SearchUrlHelper;
import com.google.android.apps.gsa.services.account.AccountState;
import com.google.android.apps.gsa.services.request.info.RequestInfoBuilder;
import com.google.android.apps.gsa.shared.io.BufferedDataSource;
import com.google.android.apps.gsa.shared.io.ChunkDataSource;
import com.google.android.apps.gsa.shared.io.DataSource;
import com.google.android.apps.gsa.shared.io.DataSources;
import com.google.android.apps.gsa.shared.io.HttpConnection;
import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.io.HttpRequestData;
import com.google.android.apps.gsa.shared.io.HttpResponse;
import com.google.android.apps.gsa.shared.io.NetworkMonitor;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunnerNonUi;
import com.google.android.apps.gsa.speech.audio.AudioLogStore;
import com.google.android.apps.gsa.speech.audio.AudioLogType;
import com.google.android.apps.gsa.speech.logging.AudioLogSource;
import com.google.android.apps.gsa.speech.logs.proto.AudioLog;
import com.google.android.apps.gsa.speech.tasks.info.AudioLogInfoTasks;
import com.google.common.io.Closeables;
import com.google.common.io.Files;
import com.google.m.a.o;
import com.google.speech.logs.api.AudioLogMetadata;
import com.google.speech.logs.api.LogMetadataMessage;
import com.google.speech.proto.api.AudioLogData;
import com.google.speech.proto.api.AudioLogInfo;
import com.google.speech.proto.api.AudioLogParams;
import com.google.speech.proto.api.LoggingOptions;
import com.google.speech.proto.api.SpeechRequest;
import com.google.speech.service.proto.api.ServiceLogRequest;
import com.google.speech.service.proto.api.ServiceOptions;
import com.google.voice.client.proto.common.RequestInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Provider;

/**
 * Sends the audio logs stored on disk to the speech logging service as one streamed request per
 * file.
 */
class AudioLogUploader
{
  private final AccountState account;
  private final AudioLogSource audioLogSource;
  private final HttpEngine httpEngine;
  private final GsaConfigFlags flags;
  private final NetworkMonitor networkState;
  private final Provider searchSupplier;
  private final Provider configSupplier;
  private final Context mContext;
  private final TaskRunnerNonUi taskRunner;

  public AudioLogUploader(Context context, AccountState account, HttpEngine httpEngine, AudioLogSource audioLogSource, TaskRunnerNonUi taskRunner, GsaConfigFlags flags, NetworkMonitor networkState, Provider configSupplier, Provider searchSupplier)
  {
    this.mContext = context;
    this.account = account;
    this.httpEngine = httpEngine;
    this.audioLogSource = audioLogSource;
    this.taskRunner = taskRunner;
    this.flags = flags;
    this.networkState = networkState;
    this.configSupplier = configSupplier;
    this.searchSupplier = searchSupplier;
  }

  public final void uploadPendingLogs(String accountName)
  {
    // While offline nothing is touched, so the files stay for a later call. Each log type is gated
    // by its own config flag, and STANDARD is sent before ALTERNATE.
    if (this.networkState.isConnected())
    {
      if (this.flags.getBoolean(731))
        uploadLogFiles(accountName, AudioLogType.STANDARD);
      if (this.flags.getBoolean(732))
        uploadLogFiles(accountName, AudioLogType.ALTERNATE);
    }
  }

  // Uploads each stored log; a file is deleted once it was sent or turned out to be incomplete.
  private final void uploadLogFiles(String accountName, AudioLogType type)
  {
    List<File> files = new AudioLogStore(this.mContext, type).getLogFiles(accountName);
    // The file list and RequestInfo are built once per type and shared by every file in this pass,
    // including its request id.
    RequestInfo requestInfo = new RequestInfoBuilder(this.account, (SearchSettings)this.configSupplier.get(), (SearchUrlHelper)this.searchSupplier.get()).build();
    for (File file : files)
    {
      AudioLog audioLog;
      try
      {
        audioLog = new AudioLog();
        o.mergeFrom(audioLog, Files.toByteArray(file));
      }
      catch (IOException e)
      {
        // A file that can't be parsed is skipped without being deleted, so it is listed again on
        // the next pass.
        continue;
      }
      // A log that lacks data or params is never sent. It falls through to the delete below.
      if ((audioLog.data != null) && (audioLog.params != null))
      {
        ResponseReader reader = null;
        HttpConnection connection = null;
        try
        {
          try
          {
            HttpRequestData requestData = Requests.createRequest(requestInfo, "");
            DataSource dataSource;
            RequestStreamWriter writer;
            // A config flag chooses a chunked or a buffered data source. Either writer tags its
            // messages with the same request id.
            if (this.flags.getBoolean(1012))
            {
              dataSource = new ChunkDataSource(this.httpEngine.getChunkPool());
              writer = new ChunkedStreamWriter((ChunkDataSource)dataSource, requestInfo.requestId);
            }
            else
            {
              BufferedDataSource bufferedSource = new BufferedDataSource();
              dataSource = bufferedSource;
              writer = new BufferedStreamWriter(this.httpEngine.getChunkPool(), bufferedSource, requestInfo.requestId);
            }
            // The request starts before anything is written. Messages then go into dataSource in a
            // fixed order: options, audio data, metadata, end marker.
            connection = this.httpEngine.startRequest(requestData, dataSource);
            AudioLogParams params = audioLog.params;
            SpeechRequest firstRequest = RequestMessages.newRequest().setApplicationId("audio-logging");
            AudioLogInfo info = loadAudioLogInfo();
            // The info is optional. If it isn't ready within a second, the first message is sent
            // without it.
            if (info != null)
              firstRequest.setExtension(AudioLogInfo.EXTENSION, info);
            firstRequest.setExtension(AudioLogParams.EXTENSION, params);
            ServiceOptions serviceOptions = new ServiceOptions();
            firstRequest.setExtension(ServiceOptions.EXTENSION, serviceOptions);
            LoggingOptions loggingOptions = new LoggingOptions().setEnabled(true);
            firstRequest.setExtension(LoggingOptions.EXTENSION, loggingOptions);
            // Only the first message carries the application id together with the params, service
            // and logging options.
            writer.writeRequest(firstRequest, false, false);
            AudioLogData data = audioLog.data;
            SpeechRequest dataRequest = RequestMessages.newRequest();
            dataRequest.setExtension(AudioLogData.EXTENSION, data);
            writer.writeRequest(dataRequest, false, false);
            AudioLogMetadata metadata = audioLog.metadata;
            LogMetadataMessage metadataMessage = new LogMetadataMessage();
            metadataMessage.metadata = metadata;
            ServiceLogRequest serviceRequest = new ServiceLogRequest();
            serviceRequest.metadataMessage = metadataMessage;
            SpeechRequest metadataRequest = RequestMessages.newRequest();
            metadataRequest.setExtension(ServiceLogRequest.EXTENSION, serviceRequest);
            writer.writeRequest(metadataRequest, false, false);
            // Last message marks the end of the stream.
            SpeechRequest endRequest = RequestMessages.newRequest();
            endRequest.endOfData = true;
            endRequest.bitField0 |= 8;
            // Only this last write passes true for both flags, which closes the stream after the
            // end marker.
            writer.writeRequest(endRequest, true, true);
            HttpResponse response = connection.response().get();
            int responseCode = response.getResponseData().getResponseCode();
            // A non-200 code, or a response status other than 1, counts as failure and keeps the
            // file.
            if (responseCode != 200)
              throw new IOException("Failed to send. Http code: " + responseCode);
            reader = new ResponseReader(DataSources.toStream(response.getBody()));
            if (reader.readResponse().status != 1)
              throw new IOException("Wrong response");
          }
          catch (InterruptedException e)
          {
            // Interruption and execution failures are rethrown as IOException, so the single catch
            // below handles every failure path.
            throw new IOException("Interrupted.", e);
          }
          catch (ExecutionException e)
          {
            throw new IOException("Unexpected failure.", e);
          }
          finally
          {
            // This runs on success and failure alike. The reader is still null if the failure came
            // before the response was read, and connection is null if startRequest threw.
            Closeables.close(reader, true);
            if (connection != null)
              connection.disconnect();
          }
        }
        catch (IOException e)
        {
          // After any failure the file is kept and the loop goes on with the next file.
          continue;
        }
      }
      // Reached after a successful upload or for an incomplete log. The boolean result of delete
      // isn't checked.
      file.delete();
    }
  }

  // Waits at most one second; returns null when the info is not available in time.
  private final AudioLogInfo loadAudioLogInfo()
  {
    Future future = this.taskRunner.runNonUiTask(AudioLogInfoTasks.createFillTask(this.audioLogSource, new AudioLogInfo(), this.account));
    AudioLogInfo info;
    try
    {
      info = (AudioLogInfo)future.get(1000L, TimeUnit.MILLISECONDS);
    }
    catch (InterruptedException e)
    {
      info = null;
    }
    catch (ExecutionException e)
    {
      info = null;
    }
    catch (TimeoutException e)
    {
      info = null;
    }
    return info;
  }
}
