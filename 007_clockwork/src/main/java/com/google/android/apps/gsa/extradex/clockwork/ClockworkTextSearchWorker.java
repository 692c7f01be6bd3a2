/*
 * Worker that runs text queries bound for a Clockwork device and turns voice actions into
 * Clockwork cards. When a query change arrives, it takes a "clockwork" query and, if none is in
 * flight, stores it under mLock and schedules ClockworkSearchRunnable to build and start the
 * pipeline. handleResult copies the pipeline's ClockworkResponse into a SearchResultFetcher and
 * publishes it to QueryState. When an action changes, the pending VoiceAction is converted into a
 * punt card or an action card and stored in ClockworkState. dispose, reached after every result,
 * error or failure, stops the pipeline and clears the shared fields.
 */
package com.google.android.apps.gsa.extradex.clockwork;

import android.os.Bundle;

import com.google.android.apps.gsa.pipeline.PipelineListener;
import com.google.android.apps.gsa.pipeline.QueryPipeline;
import com.google.android.apps.gsa.search.core.SearchCore;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.fetch.FetchTasks;
import com.google.android.apps.gsa.search.core.fetch.SearchResultFetcher;
import com.google.android.apps.gsa.search.core.google.SearchUrlHelper;
import com.google.android.apps.gsa.search.core.service.worker.Worker;
import com.google.android.apps.gsa.search.core.state.ActionState;
import com.google.android.apps.gsa.search.core.state.ClockworkState;
import com.google.android.apps.gsa.search.core.state.QueryState;
import com.google.android.apps.gsa.search.core.state.StateChangeEvent;
import com.google.android.apps.gsa.search.shared.actions.ActionCardConverter;
import com.google.android.apps.gsa.search.shared.actions.PuntAction;
import com.google.android.apps.gsa.search.shared.actions.VoiceAction;
import com.google.android.apps.gsa.search.shared.actions.util.CardDecision;
import com.google.android.apps.gsa.search.shared.api.UriRequest;
import com.google.android.apps.gsa.search.shared.client.ActionsClientState;
import com.google.android.apps.gsa.shared.io.NetworkHelper;
import com.google.android.apps.gsa.shared.logger.LogContext;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.speech.errors.SpeechError;
import com.google.android.apps.gsa.shared.util.Randoms;
import com.google.android.apps.gsa.shared.util.common.LogUtil;
import com.google.android.apps.gsa.shared.util.common.Stopwatch;
import com.google.android.apps.gsa.shared.util.common.ThreadCheck;
import com.google.android.apps.gsa.shared.util.concurrent.NamedRunnable;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.speech.settings.SpeechSettings;
import com.google.android.libraries.clock.Clock;
import com.google.assistant.actions.nano.ActionCard;
import com.google.assistant.actions.nano.IntentExtra;
import com.google.assistant.actions.nano.SurroundingContext;
import com.google.assistant.actions.nano.TemplatedIntent;
import com.google.assistant.actions.nano.UserProfile;
import com.google.assistant.actions.nano.WakeUpTime;
import com.google.common.collect.Lists;
import com.google.context.proto.nano.ContextItem;
import com.google.context.proto.nano.SurroundingElement;
import com.google.schema.clockwork.nano.ClockworkResponse;
import com.google.schema.clockwork.nano.PuntCard;
import com.google.schema.ui.cards.proto.nano.model.CardStream;
import com.google.speech.proto.nano.S3Response;
import com.google.speech.proto.nano.SearchResponse;

import java.util.List;

import com.google.common.base.Preconditions;
import javax.inject.Provider;

/**
 * Performs query-pipeline requests which are then sent to the Clockwork device. It manages a query
 * pipeline request from start to finish, from creation to cancellation.
 */
public class ClockworkTextSearchWorker extends Worker implements PipelineListener {

  /**
   * mLock guards query and queryPipeline. A non-null query means a search is in flight, and dispose
   * clears both so the next query can start.
   */
  final Object mLock = new Object();
  /**
   * Also read by ClockworkSearchRunnable, which passes flag 1012 to the pipeline, and passed on to
   * SearchResultFetcher.
   */
  final GsaConfigFlags configFlags;
  private final QueryState queryState;

  private final Stopwatch stopwatch;
  private final Clock clock;
  /**
   * taskRunner, speechSettings and accountInfoProvider are package-private so the runnable and the
   * supplier can read them.
   */
  final TaskRunner taskRunner;

  final SpeechSettings speechSettings;
  private final Provider coreProvider;
  private final Provider networkHelperProvider;
  private final Provider urlBuilderProvider;
  final Provider accountInfoProvider;

  private final ActionState actionState;
  private final ClockworkState cardState;
  private final ActionsExtradexDeps actionDeps;

  // Guarded by mLock.
  Query query;

  // Guarded by mLock.
  QueryPipeline queryPipeline;

  /**
   * A single instance is reused for every query. onStateChanged schedules it only when no query
   * was in flight.
   */
  private final NamedRunnable searchRunnable =
      new ClockworkSearchRunnable(this, "ClockworkTextSearch", 1, 4);

  public ClockworkTextSearchWorker(Clock clock, TaskRunner taskRunner,
      GsaConfigFlags configFlags, QueryState queryState,
      SpeechSettings speechSettings, Provider coreProvider,
      Provider networkHelperProvider, Provider urlBuilderProvider,
      Provider accountInfoProvider,
      ActionState actionState, ClockworkState cardState, ActionsExtradexDeps actionDeps) {
    super(7);
    this.clock = clock;
    this.taskRunner = taskRunner;
    this.stopwatch = new Stopwatch();
    this.configFlags = configFlags;

    this.queryState = queryState;
    this.speechSettings = speechSettings;
    this.coreProvider = coreProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.actionState = actionState;
    this.cardState = cardState;
    this.actionDeps = actionDeps;
  }

  @Override
  public void onStateChanged(StateChangeEvent event) {
    // On event bit 0 the worker takes a query tagged "clockwork" from QueryState; a null query
    // does nothing.
    if (event.hasChanged(1 << 0)) {
      Query query = queryState.takeQuery("clockwork");
      if (query != null) {
        // Only textual queries are supported.
        Preconditions.checkArgument(query.isTextSearch());
        boolean inProgress;
        // Checking and setting this.query under one lock stops two events from both starting a
        // pipeline. A query that arrives while another is in flight is logged and is not started.
        synchronized (mLock) {
          inProgress = this.query != null;
          if (inProgress) {
            LogUtil.warn("ClockworkWorker",
                "Clockwork request already in progress!");
          } else {
            this.query = query;
          }
        }
        if (!inProgress) {
          // Scheduled outside the lock; the runnable takes mLock itself when it builds the
          // pipeline.
          taskRunner.runNonUiTask(this.searchRunnable);
        }
      }
    }

    // Bits 9 and 17 both lead to a check for a pending action in ClockworkState.
    if (event.hasChanged(1 << 9) || event.hasChanged(1 << 17)) {
      final ClockworkState cardState = this.cardState;
      // Take the pending action, if there is one.
      final VoiceAction rawAction;
      if (cardState.hasPendingAction) {
        rawAction = cardState.pendingAction;
      } else {
        rawAction = null;
      }
      // The flag is cleared before any conversion. If the conversion below throws, the action is
      // not picked up again on a later event.
      cardState.hasPendingAction = false;
      if (rawAction != null) {
        final ActionsExtradexDeps actionDeps = this.actionDeps;
        ClockworkResponse puntToClockwork = null;
        // The decision is computed for every action, but only the non-punt branch uses it.
        CardDecision decision = actionState.getCardDecision(rawAction);
        if (rawAction instanceof PuntAction) {
          PuntAction puntAction = (PuntAction) rawAction;
          // A punt action with showOnClockwork false leaves puntToClockwork null, so nothing is
          // published.
          if (puntAction.showOnClockwork) {
            PuntCard cardData = new PuntCard();
            cardData.type = 1;
            cardData.bitField0 |= 1;
            String puntMessage;
            String puntTitle;
            // Set the message and title for the card.
            if (puntAction.messageResId > 0) {
              puntMessage = actionDeps.mResources.getString(puntAction.messageResId);
            } else if (puntAction.message == null) {
              LogUtil.error("CWActionProcessor",
                  "PuntAction for Clockwork with no message");
              puntMessage = "";
            } else {
              puntMessage = puntAction.message.toString();
            }
            // The title comes only from descriptionResId; there is no text fallback.
            if (puntAction.descriptionResId > 0) {
              puntTitle = actionDeps.mResources.getString(puntAction.descriptionResId);
            } else {
              LogUtil.error("CWActionProcessor",
                  "PuntAction for Clockwork with no description");
              puntTitle = "";
            }
            // The card lines are in a fixed order: message first, then title.
            cardData.lines = new String[]{ puntMessage, puntTitle };

            if (puntAction.intent != null) {
              // Set the intent to be launched when the card is clicked.
              TemplatedIntent templatedIntent = new TemplatedIntent();
              // Set the Intent's action.
              String intentAction = puntAction.intent.getAction();
              // An intent without an action or a package throws NullPointerException and ends the
              // handling of this event.
              if (intentAction == null) {
                throw new NullPointerException();
              }
              templatedIntent.action = intentAction;
              templatedIntent.bitField0 |= 1;
              // Set the Intent's package.
              String intentPackage = puntAction.intent.getPackage();
              if (intentPackage == null) {
                throw new NullPointerException();
              }
              templatedIntent.packageName = intentPackage;
              templatedIntent.bitField0 |= 4;
              // Set the Intent's extras.
              Bundle intentExtras = puntAction.intent.getExtras();
              // Only String and Integer extras are copied; null values are skipped silently and
              // other types are logged. Example: extras {"q"="x", "n"=3, "f"=1.5f} give two
              // IntentExtra entries, and "f" is logged.
              if (intentExtras != null && !intentExtras.isEmpty()) {
                List<IntentExtra> intentExtraList = Lists.newArrayList();
                for (String key : intentExtras.keySet()) {
                  Object value = intentExtras.get(key);
                  if (value != null) {
                    if (value instanceof String) {
                      IntentExtra templatedIntentExtra =
                          new IntentExtra().setKey(key);
                      String valueString = (String) value;
                      if (valueString != null) {
                        templatedIntentExtra.stringValue = valueString;
                        templatedIntentExtra.bitField0 |= 2;
                      } else {
                        throw new NullPointerException();
                      }
                      intentExtraList.add(templatedIntentExtra);
                    } else if (value instanceof Integer) {
                      IntentExtra templatedIntentExtra =
                          new IntentExtra().setKey(key);
                      templatedIntentExtra.intValue = (Integer) value;
                      templatedIntentExtra.bitField0 |= 4;
                      intentExtraList.add(templatedIntentExtra);
                    } else {
                      LogUtil.error("CWActionProcessor",
                          "maybePuntToClockwork() : Cannot use %s intent extra",
                          value.getClass().getName());
                    }
                  }
                }
                // When the bundle is null or empty, extras stay unset.
                templatedIntent.extras = intentExtraList
                    .toArray(new IntentExtra[0]);
              }
              cardData.intent = templatedIntent;
            }
            puntToClockwork = new ClockworkResponse();
            puntToClockwork.setStatus(0);
            puntToClockwork.setResponseType(1);
            puntToClockwork.cardStream = new CardStream();
            puntToClockwork.puntCard = cardData;
          }
        } else {
          // Calling resolveFuture will block until the actions extradex is loaded.
          ActionsClientState actions =
              (ActionsClientState) actionDeps.actionsProvider.get();
          // A duration of 0 or less means no WakeUpTime is sent. For example, 5000 gives a
          // WakeUpTime of 5000 ms.
          int durationMs = actions.getWakeUpDurationMs();
          WakeUpTime wakeUpTime;
          if (durationMs > 0) {
            wakeUpTime = new WakeUpTime();
            wakeUpTime.setDurationMs(durationMs);
          } else {
            wakeUpTime = null;
          }
          SurroundingContext surroundingContext = null;
          UserProfile userProfile = null;
          CardDecision cardDecision = null;
          // For actions that need client context, the surrounding context and profile come from
          // the actions state, and cardDecision stays null. Otherwise the decision is passed on
          // and the context stays null.
          if (rawAction.needsClientContext()) {
            if (actions.getClientContext() != null) {
              surroundingContext = actions.getClientContext().surroundingContext;
              userProfile = actions.getClientContext().userProfile;
            }
            // The decision's context content becomes the only item of a SurroundingElement. This
            // extension is set in place on the SurroundingContext object held by the client
            // context.
            if (surroundingContext != null && decision.contextItem != null) {
              ContextItem activeContextItem = new ContextItem();
              activeContextItem.content = decision.contextItem.content;
              SurroundingElement surroundingElement = new SurroundingElement();
              surroundingElement.items =
                  new ContextItem[]{activeContextItem};
              surroundingContext.setExtension(
                  SurroundingElement.surroundingElementExtension, surroundingElement);
            }
          } else {
            // Without client context, the card decision is passed on directly.
            cardDecision = decision;
          }
          // resolveFuture blocks this thread until the extradex loads. A load failure surfaces
          // here as an IllegalStateException.
          ActionCard actionCard =
              ((ActionCardConverter) ActionsExtradexDeps.resolveFuture(
                  actionDeps.actionsSource.load())).convert(rawAction, cardDecision,
                  userProfile, wakeUpTime, surroundingContext);
          puntToClockwork = new ClockworkResponse();
          puntToClockwork.setStatus(0);
          puntToClockwork.setResponseType(1);
          CardStream cardStream = new CardStream();
          // When the converter returns null, an empty card stream is still published.
          if (actionCard != null) {
            cardStream.cards = new ActionCard[]{actionCard};
          }
          puntToClockwork.cardStream = cardStream;
        }

        if (puntToClockwork != null) {
          // The response is marked unconsumed and stored before notifyChanged, so listeners see
          // the new value.
          cardState.responseConsumed = false;
          cardState.response = puntToClockwork;
          cardState.notifyChanged();
        }
      }
    }
  }

  @Override
  public final void dispose() {
    // Stops a running pipeline and clears both fields under the lock. This lets the next query
    // event start a new search.
    synchronized (mLock) {
      if (queryPipeline != null) {
        queryPipeline.stop();
      }
      queryPipeline = null;
      query = null;
    }
  }

  @Override
  public final void handleResult(S3Response opaResponse) {
    // Listener calls arrive through the proxy created in ClockworkSearchRunnable; the thread is
    // verified before any state is touched.
    ThreadCheck.verifyThread();

    SearchResponse searchResponse =
        (SearchResponse) opaResponse.getExtension(SearchResponse.searchResponseExtension);

    // Without a SearchResponse extension nothing is published, but the worker is still disposed
    // below.
    if (searchResponse != null) {
      ClockworkResponse clockworkResponse = new ClockworkResponse();
      // Only puntCard and cardStream are copied into a new ClockworkResponse.
      clockworkResponse.puntCard = searchResponse.clockworkResponse.puntCard;
      clockworkResponse.cardStream = searchResponse.clockworkResponse.cardStream;

      synchronized (mLock) {
        Query query = this.query;
        SearchUrlHelper urlHelper = (SearchUrlHelper) urlBuilderProvider.get();
        UriRequest request = urlHelper.buildSearchRequest(query, true);
        // The log context pairs the query's commitId with a random long.
        LogContext logContext =
            new LogContext(query.commitId,
                Randoms.INSTANCE.random.nextLong());
        SearchResultFetcher resultFetcher =
            new SearchResultFetcher(taskRunner, configFlags, urlHelper, logContext, request,
                (SearchCore) coreProvider.get(), clock);

        // The fetch tasks start first, then the Clockwork response is attached to the fetcher. The
        // fetcher's result is then set on the query before the query is finished.
        FetchTasks.create(
            query, clock.elapsedRealtime(), resultFetcher, taskRunner,
            (NetworkHelper) networkHelperProvider.get()).start();

        resultFetcher.setClockworkResponse(clockworkResponse);

        queryState.setSearchResult(query, resultFetcher.getResult());
        queryState.finishQuery(query);

      }
    }

    // Runs on every result, with or without a search response, so the pipeline is stopped and the
    // next query can start.
    dispose();
  }

  @Override
  public final void onError(SpeechError error) {
    // An error only ends the current search; nothing is published for it.
    dispose();
  }

  @Override
  public final void onFailure(SpeechError error) {
    // A failure is handled the same way as an error: the search is disposed.
    dispose();
  }
}
