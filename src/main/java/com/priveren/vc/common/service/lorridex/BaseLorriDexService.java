/*
 * Lifecycle-aware service base that lazily builds a Hilt service component manager and uses the
 * manager's generated component to inject a LorriDexForegroundService's fields. onCreate injects
 * before it calls the superclass, so dependencies are in place as creation proceeds. The component
 * manager is created once under a lock, while the injection flag is a plain field set before the
 * injection call.
 */
package com.priveren.vc.common.service.lorridex;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract public class BaseLorriDexService extends LifecycleService
    implements GeneratedComponentManager<Object> {
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseLorriDexService() {}

  // Lazily created with double-checked locking
  public final ServiceComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  /** Injects the service's dependencies once. */
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so if injection throws, a later call does not retry it.
      injected = true;
      ((LorriDexServiceInjector) generatedComponent()).injectService((LorriDexForegroundService) UnsafeCasts.unsafeCast(this));
    }
  }

  /** Run injections before the service is created */
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
