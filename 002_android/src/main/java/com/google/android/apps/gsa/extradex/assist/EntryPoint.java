/*
 * Implements AssistDex as the factory through which the host reaches this module's assist code. It
 * builds the opt-in manager and wraps assist-data processing and analysis requests in
 * NamedRunnable tasks for the caller to run. It also creates dynamic activities by name and serves
 * the screenshot content provider and the selection overlay. Nearly every method only constructs
 * objects from its arguments. The one piece of state kept is the screenshot provider, created once
 * and reused.
 */
package com.google.android.apps.gsa.extradex.assist;

import android.app.assist.AssistContent;
import android.app.assist.AssistStructure;
import android.content.ContentProvider;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.google.android.apps.gsa.assist.AssistClientTraceEventManager;
import com.google.android.apps.gsa.assist.AssistDataManager;
import com.google.android.apps.gsa.assist.AssistDex;
import com.google.android.apps.gsa.assist.ScreenAssistOptInManager;
import com.google.android.apps.gsa.assist.ScreenshotManagerShim;
import com.google.android.apps.gsa.assist.SelectionLayerUi;
import com.google.android.apps.gsa.inject.component.AssistComponent;
import com.google.android.apps.gsa.inject.component.ComponentRegistry;
import com.google.android.apps.gsa.search.core.SearchSettings;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.google.gaia.AccountService;
import com.google.android.apps.gsa.search.core.preferences.SearchPreferences;
import com.google.android.apps.gsa.shared.util.concurrent.NamedRunnable;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunnerNonUi;
import com.google.android.apps.gsa.shared.velour.ModuleContext;
import com.google.android.apps.gsa.shared.velour.UnknownActivityException;
import com.google.android.libraries.velour.DynamicProvider;
import com.google.android.libraries.velour.api.DynamicActivity;
import com.google.common.util.concurrent.SettableFuture;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public class EntryPoint implements AssistDex {

    /**
     * Passed to UnknownActivityException when an activity name is not recognised.
     */
    private static final String TAG = "AssistDex-EP";
    /**
     * Created by the first matching createProvider call and returned by every later one.
     */
    private ScreenshotProvider mScreenshotProvider;
    
    @Override
    public ScreenAssistOptInManager.Internal getOptInManagerInternal(AccountService accountService,
            SearchPreferences searchPreferences, SearchSettings searchSettings, GsaConfigFlags configFlags,
            Provider configProvider) {
        return new ScreenAssistOptInManagerImpl(accountService, searchPreferences, searchSettings,
                configFlags, configProvider);
    }

    @Override
    public NamedRunnable processAssistData(Bundle bundle, Parcelable structure,
            Parcelable content, Context context, AssistDataManager assistDataManager,
            ScreenshotManagerShim screenshotManager, AssistClientTraceEventManager traceManager,
            int activityCount, TaskRunnerNonUi taskRunnerNonUi) {
        // Both casts expect the framework AssistStructure and AssistContent types; any other
        // Parcelable throws ClassCastException here.
        AssistStructure assistStructure = (AssistStructure) structure;
        AssistContent assistContent = (AssistContent) content;
        return new ProcessAssistDataTask(bundle, assistStructure, assistContent, context,
                assistDataManager, screenshotManager, traceManager, activityCount, taskRunnerNonUi);
    }
    
    @Override
    public NamedRunnable requestAnalysis(Context context, ScreenshotManagerShim screenshotManager,
            AssistDataManager assistDataManager, SettableFuture resultFuture) {
        // The screenshot Future is obtained when the task is created; the task waits on it only
        // when run.
        return new RequestAnalysisTask(context, screenshotManager.getScreenshot(), assistDataManager, resultFuture);
    }

    public DynamicActivity createActivity(
            String className, ModuleContext moduleContext) {
        DynamicActivity activity;
        // Three names are recognised; any other throws, so this method never returns null.
        if ("ScreenshotShareActivity".equals(className)) {
            activity = new ScreenshotShareActivity();
        } else if ("assist-back-stack".equals(className)) {
            activity = new BackStackActivity();
        } else if ("assist-opt-in".equals(className)) {
            ComponentBuilder component = new ComponentBuilder();
            // The registry's AssistComponent must be non-null, or checkNotNull throws a
            // NullPointerException.
            AssistComponent appComponent = ((ComponentRegistry) moduleContext.getComponentRegistry()).getAssistComponent();
            component.appComponent = Preconditions.checkNotNull(appComponent);
            if (component.appComponent == null)
                throw new IllegalStateException(AssistComponent.class.getCanonicalName() + " must be set");
            activity = new OptInComponent(component).getActivity();
        } else {
            throw new UnknownActivityException(className, TAG);
        }
        return activity;
    }

    @Override
    public DynamicProvider createProvider(String className, ContentProvider parentProvider) {
        // Any class name other than the screenshot provider yields null.
        DynamicProvider provider = null;
        if ("com.google.android.apps.gsa.assist.ScreenshotProvider".equals(className)) {
            if (this.mScreenshotProvider == null) {
                this.mScreenshotProvider = new ScreenshotProvider(parentProvider);
            }
            provider = this.mScreenshotProvider;
        }
        return provider;
    }

    @Override
    public SelectionLayerUi getSelectionUi(Context context, View displayView,
            View rootView) {
        // A new controller is built on each call.
        return new SelectionOverlayController(context, displayView, rootView);
    }
}
