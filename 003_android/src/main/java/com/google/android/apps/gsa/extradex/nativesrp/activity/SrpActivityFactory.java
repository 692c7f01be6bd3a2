/*
 * Dagger factory that constructs a NativeSrpActivity from twelve providers, one per constructor
 * argument, then runs the members injector on the new instance before returning it. Every get()
 * asks each provider again, so whether dependencies are shared across activities depends on those
 * providers.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import com.google.android.apps.gsa.search.shared.multiuser.UserSessionManager;
import com.google.android.apps.gsa.search.shared.service.ClientConfig;
import com.google.android.apps.gsa.search.shared.service.ClientService;
import com.google.android.apps.gsa.search.shared.service.SearchServiceClient;
import com.google.android.apps.gsa.shared.logger.EventLogger;
import com.google.android.apps.gsa.shared.dex.DexLoader;
import com.google.android.apps.gsa.shared.ui.drawer.AccountDrawer;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.shared.velour.PluginHostProvider;
import com.google.android.apps.gsa.shared.velour.api.ApiBridge;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SrpActivityFactory implements Factory {
  private final MembersInjector membersInjector;
  
  /**
   * Supplies the AccountDrawer.Factory constructor argument.
   */
  private final Provider drawerFactory;
  
  /**
   * Supplies the TaskRunner constructor argument.
   */
  private final Provider taskRunner;
  
  /**
   * Supplies the EventLogger constructor argument.
   */
  private final Provider logger;
  
  /**
   * Supplies the UserSessionManager constructor argument.
   */
  private final Provider userSessionManager;
  
  /**
   * Supplies the ApiBridge constructor argument.
   */
  private final Provider apiBridge;
  
  /**
   * Supplies the ClientService constructor argument.
   */
  private final Provider service;
  
  /**
   * Supplies the ClientConfig argument; the cast in get() fails at runtime if the provider yields
   * another type.
   */
  private final Provider clientConfig;
  
  /**
   * Supplies the SearchServiceClient constructor argument.
   */
  private final Provider searchServiceClient;
  
  /**
   * Supplies the SearchServiceConnector constructor argument.
   */
  private final Provider searchServiceConnector;
  
  /**
   * Supplies the CanvasWorkerBinderProvider constructor argument.
   */
  private final Provider canvasWorkerBinderProvider;
  
  /**
   * Supplies the PluginHostProvider constructor argument.
   */
  private final Provider pluginHostProvider;
  
  /**
   * Supplies the DexLoader constructor argument.
   */
  private final Provider dexLoader;
  
  @Override
  public final Object get() {
    // Argument order must match the NativeSrpActivity constructor. The providers are untyped, so a
    // mismatch fails only at runtime with ClassCastException. Members are injected after
    // construction, so the constructor cannot rely on injected fields.
    return (NativeSrpActivity)MembersInjectors.injectMembers(this.membersInjector, new NativeSrpActivity((AccountDrawer.Factory)this.drawerFactory.get(), (TaskRunner)this.taskRunner.get(), (EventLogger)this.logger.get(), (UserSessionManager)this.userSessionManager.get(), (ApiBridge)this.apiBridge.get(), (ClientService)this.service.get(), (ClientConfig)this.clientConfig.get(), (SearchServiceClient)this.searchServiceClient.get(), (SearchServiceConnector)this.searchServiceConnector.get(), (CanvasWorkerBinderProvider)this.canvasWorkerBinderProvider.get(), (PluginHostProvider)this.pluginHostProvider.get(), (DexLoader)this.dexLoader.get()));
  }
  
  /**
   * Only stores the providers; none of them is called until get().
   */
  public SrpActivityFactory(MembersInjector membersInjector, Provider drawerFactory, Provider taskRunner, Provider logger, Provider userSessionManager, Provider apiBridge, Provider service, Provider clientConfig, Provider searchServiceClient, Provider searchServiceConnector, Provider canvasWorkerBinderProvider, Provider pluginHostProvider, Provider dexLoader) {
    this.membersInjector = membersInjector;
    this.drawerFactory = drawerFactory;
    this.taskRunner = taskRunner;
    this.logger = logger;
    this.userSessionManager = userSessionManager;
    this.apiBridge = apiBridge;
    this.service = service;
    this.clientConfig = clientConfig;
    this.searchServiceClient = searchServiceClient;
    this.searchServiceConnector = searchServiceConnector;
    this.canvasWorkerBinderProvider = canvasWorkerBinderProvider;
    this.pluginHostProvider = pluginHostProvider;
    this.dexLoader = dexLoader;
  }
}
