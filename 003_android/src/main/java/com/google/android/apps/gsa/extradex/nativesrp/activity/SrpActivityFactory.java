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

/**
 * Each get() builds a new SrpActivity from the providers, then runs member injection on it.
 */
public final class SrpActivityFactory implements Factory {
  private final MembersInjector module;
  
  private final Provider drawerFactory;
  
  private final Provider executor;
  
  private final Provider logger;
  
  private final Provider multiUser;
  
  private final Provider velour;
  
  private final Provider service;
  
  private final Provider clientConfig;
  
  /**
   * Supplies the SearchServiceClient constructor argument.
   */
  private final Provider serviceState;
  
  private final Provider srpDelegate;
  
  private final Provider sharedDelegate;
  
  /**
   * Supplies the PluginHostProvider constructor argument.
   */
  private final Provider velourKernel;
  
  private final Provider settings;
  
  @Override
  public final Object get() {
    // Argument order must match the NativeSrpActivity constructor. The providers are untyped, so a
    // mismatch fails only at runtime with ClassCastException. Members are injected after
    // construction, so the constructor cannot rely on injected fields.
    return (NativeSrpActivity)MembersInjectors.injectMembers(this.module, new NativeSrpActivity((AccountDrawer.Factory)this.drawerFactory.get(), (TaskRunner)this.executor.get(), (EventLogger)this.logger.get(), (UserSessionManager)this.multiUser.get(), (ApiBridge)this.velour.get(), (ClientService)this.service.get(), (ClientConfig)this.clientConfig.get(), (SearchServiceClient)this.serviceState.get(), (SearchServiceConnector)this.srpDelegate.get(), (CanvasWorkerBinderProvider)this.sharedDelegate.get(), (PluginHostProvider)this.velourKernel.get(), (DexLoader)this.settings.get()));
  }
  
  /**
   * Parameter order matches the constructor arguments built in get().
   */
  public SrpActivityFactory(MembersInjector module, Provider drawerFactory, Provider executor, Provider logger, Provider multiUser, Provider velour, Provider service, Provider clientConfig, Provider serviceState, Provider srpDelegate, Provider sharedDelegate, Provider velourKernel, Provider settings) {
    this.module = module;
    this.drawerFactory = drawerFactory;
    this.executor = executor;
    this.logger = logger;
    this.multiUser = multiUser;
    this.velour = velour;
    this.service = service;
    this.clientConfig = clientConfig;
    this.serviceState = serviceState;
    this.srpDelegate = srpDelegate;
    this.sharedDelegate = sharedDelegate;
    this.velourKernel = velourKernel;
    this.settings = settings;
  }
}
