// Stand-in for the host's interface of the screen-assist plug-in: what the host asks of it.
package com.google.android.apps.gsa.assist;

import android.content.ContentProvider;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.google.android.apps.gsa.search.core.SearchSettings;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.google.gaia.AccountService;
import com.google.android.apps.gsa.search.core.preferences.SearchPreferences;
import com.google.android.apps.gsa.shared.util.concurrent.NamedRunnable;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunnerNonUi;
import com.google.android.libraries.velour.DynamicProvider;
import com.google.common.util.concurrent.SettableFuture;

import javax.inject.Provider;

public interface AssistDex {
    ScreenAssistOptInManager.Internal getOptInManagerInternal(AccountService accountService,
            SearchPreferences searchPreferences, SearchSettings searchSettings, GsaConfigFlags configFlags,
            Provider configProvider);

    NamedRunnable processAssistData(Bundle bundle, Parcelable assistStructure, Parcelable assistContent,
            Context context, AssistDataManager assistDataManager, ScreenshotManagerShim screenshotManager,
            AssistClientTraceEventManager traceEventManager, int activityCount, TaskRunnerNonUi taskRunner);

    NamedRunnable requestAnalysis(Context context, ScreenshotManagerShim screenshotManager,
            AssistDataManager assistDataManager, SettableFuture resultFuture);

    DynamicProvider createProvider(String className, ContentProvider parentProvider);

    SelectionLayerUi getSelectionUi(Context context, View displayView, View rootView);
}
