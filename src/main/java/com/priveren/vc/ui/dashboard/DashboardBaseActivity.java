/*
 * Abstract data-binding activity base that lets Hilt inject DashboardActivity. The constructor
 * registers a context-available listener, and its callback runs inject(). That method asks the
 * lazily built component manager for the component, casts it to DashboardInjector and passes this
 * instance cast to DashboardActivity. The injected flag keeps injection to one run per instance.
 */
package com.priveren.vc.ui.dashboard;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class DashboardBaseActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it; the listener is registered
   * here, before any lifecycle callback can make a context available.
   */
  DashboardBaseActivity() {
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
      injected = true;
      ((DashboardInjector) generatedComponent()).injectDashboard((DashboardActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory keeps the inherited factory as its fallback for view models that the
    // component does not provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
