/*
 * Injects dependencies into a LogInjectionActivity as soon as the activity has a context, and
 * routes default view-model creation through Hilt. The constructor registers a listener that calls
 * injectActivity. That method gets the activity component from a lazily built
 * ActivityComponentManager and hands it this instance. generatedComponent and
 * getActivityComponentManager share that one manager.
 */
package com.priveren.vc.ui.logdose.cai;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltLogInjectionActivityBase<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB, VM> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector runs and never cleared, so later context callbacks skip injection, and
   * an injection that throws is not retried.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it. Registering here puts the
   * listener in place before the activity has any context.
   */
  HiltLogInjectionActivityBase() {
    super();
    registerOnContextAvailable();
  }

  private void registerOnContextAvailable() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  public final ActivityComponentManager getActivityComponentManager() {
    if (activityComponentManager == null) {
      // The second null check inside the lock stops two racing threads from each creating a
      // manager, and volatile makes the finished one visible to other threads.
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createActivityComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((LogInjectionActivityInjector) generatedComponent()).injectLogInjectionActivity((LogInjectionActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }
}
