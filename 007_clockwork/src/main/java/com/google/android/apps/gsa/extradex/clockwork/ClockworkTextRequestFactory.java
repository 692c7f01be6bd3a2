/*
 * Creates the two request producers for one Clockwork text query. The constructor starts four
 * background tasks at once: query prep, client info, voice-search settings and the user-info
 * fetch. buildRequests hands their futures to a ClockworkSpeechRequest, followed by a final
 * ClockworkQueryRequest. refresh replaces the user-info future, and close cancels the outstanding
 * futures.
 */
package com.google.android.apps.gsa.extradex.clockwork;

import com.google.android.apps.gsa.accounts.info.AccountInfo;
import com.google.android.apps.gsa.pipeline.requests.ResultCache;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.common.LogUtil;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunnerNonUi;
import com.google.android.apps.gsa.speech.queryprep.tasks.QueryPrepTaskFactory;
import com.google.android.apps.gsa.speech.requests.api.RequestProducerFactory;
import com.google.android.apps.gsa.speech.requests.api.RequestProducerList;
import com.google.android.apps.gsa.speech.requests.tasks.ClientInfoTask;
import com.google.android.apps.gsa.speech.requests.tasks.S3UserInfoTasks;
import com.google.android.apps.gsa.speech.requests.tasks.VoiceSearchSettingsTask;
import com.google.android.apps.gsa.speech.settings.SpeechSettings;
import com.google.common.collect.Lists;
import com.google.speech.proto.nano.S3UserInfo;
import com.google.speech.proto.nano.SessionContext;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Future;

/**
 * A request factory for the creating query pipeline requests for Clockwork.
 */
public class ClockworkTextRequestFactory implements RequestProducerFactory {

  private final TaskRunnerNonUi taskRunner;
  private final Query query;
  /**
   * Read only by refresh, which uses it to take the finished S3UserInfo out of userInfoFuture.
   */
  private final ResultCache userInfoCache;
  private final SpeechSettings speechSettings;
  private final String clientId;
  private final String requestId;
  private final AccountInfo accountInfo;

  private Future queryPrepFuture;
  private final Future clientConfigFuture;
  private final Future voiceSearchFuture;
  private final SessionContext sessionContext;
  /**
   * Reassigned by refresh, so a buildRequests call after a refresh passes the new future to the
   * speech request.
   */
  private Future userInfoFuture;

  public ClockworkTextRequestFactory(Query query, TaskRunnerNonUi taskRunner,
      SpeechSettings speechSettings, String clientId, String requestId,
      AccountInfo accountInfo) {
    this.query = query;
    this.taskRunner = taskRunner;
    this.speechSettings = speechSettings;
    this.userInfoCache = new ResultCache(1000L);
    this.clientId = clientId;
    this.requestId = requestId;
    this.accountInfo = accountInfo;

    // All four tasks start in the constructor, before buildRequests is called, so they run in
    // parallel while the pipeline is being set up.
    this.queryPrepFuture =
        this.taskRunner.runNonUiTask(
            new QueryPrepTaskFactory(this.speechSettings.getQueryPrepSettings())
                .createTask(query, this.requestId));

    this.clientConfigFuture =
        this.taskRunner.runNonUiTask(new ClientInfoTask(
            this.speechSettings.getClientInfoSettings()));

    this.voiceSearchFuture = this.taskRunner.runNonUiTask(new VoiceSearchSettingsTask(
        this.speechSettings.getAccountHelper(), this.speechSettings.getDeviceParams(),
        this.speechSettings.getGsaConfig(), "voice-search",
        this.speechSettings.getLocaleProvider(),
        null, null));

    // No session context is supplied, so the speech request always receives null.
    this.sessionContext = null;

    this.userInfoFuture = startUserInfoFetch();
  }

  @Override
  public final RequestProducerList buildRequests() {
    // Order matters: the speech request comes first and the text query request second. Capacity 2
    // matches these two entries.
    List requests = Lists.newArrayListWithCapacity(2);
    requests.add(new ClockworkSpeechRequest(queryPrepFuture, clientConfigFuture,
        voiceSearchFuture, userInfoFuture, sessionContext, requestId, clientId));
    requests.add(new ClockworkQueryRequest(clientId, query));
    return new RequestProducerList(requests);
  }

  @Override
  public final void refresh() {
    S3UserInfo userInfo = null;
    try {
      // An IOException is logged and leaves userInfo null, which leads to the fresh-fetch branch
      // below.
      userInfo = (S3UserInfo) userInfoCache.getResult(userInfoFuture);
    } catch (IOException e) {
      LogUtil.error("CWTextReqProdFactory", "Could not get S3UserInfo for refresh.");
    }

    // A missing result means a full fetch with the current account and token. An existing
    // S3UserInfo is refreshed from that value instead, for example a cached result from the
    // earlier fetch.
    if (userInfo == null) {
      // Try a new fetch if the current one fails.
      userInfoFuture = startUserInfoFetch();
    } else {
      userInfoFuture = taskRunner.runNonUiTask(S3UserInfoTasks.refreshUserInfo(
          speechSettings.getUserInfoClient(), userInfo, speechSettings.getGsaConfig()));
    }
  }

  @Override
  public final void close() {
    // Cancel any outstanding futures.
    if (queryPrepFuture != null) {
      queryPrepFuture.cancel(true);
    }
    clientConfigFuture.cancel(true);
    voiceSearchFuture.cancel(true);
    userInfoFuture.cancel(true);
  }

  /**
   * Reads the account and token from accountInfo on every call, so a retry from refresh uses
   * the current values.
   */
  private final Future startUserInfoFetch() {
    return taskRunner.runNonUiTask(S3UserInfoTasks.fetchUserInfo(
        speechSettings.getUserInfoClient(), speechSettings.getGsaConfig(),
        speechSettings.getAccountHelper(), speechSettings.getAuthTokenHelper(),
        accountInfo.getAccount(), accountInfo.getToken()));
  }
}
