/*
 * Abstract base activity that lets Hilt inject SymptomsLoggingReminderActivity. The constructor
 * adds a context-available listener whose callback runs inject(). That method takes the component
 * from the lazily built component manager, casts it to SymptomsLoggingReminderInjector and passes
 * this instance cast to SymptomsLoggingReminderActivity. A boolean guard stops any second
 * injection, and the default ViewModel factory is Hilt's activity factory wrapping the inherited
 * one.
 */
package com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class SymptomsLoggingReminderHiltActivity<VM extends BaseViewModel> extends BaseActivity<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  SymptomsLoggingReminderHiltActivity() {
    super();
    setupInjection();
  }

  private void setupInjection() {
    // Injects dependencies once a context is available.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so the flag is already true even if that call throws, and a
      // later listener call will not try again.
      injected = true;
      ((SymptomsLoggingReminderInjector) generatedComponent()).injectSymptomsLoggingReminder((SymptomsLoggingReminderActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
