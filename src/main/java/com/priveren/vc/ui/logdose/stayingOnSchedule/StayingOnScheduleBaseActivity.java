/*
 * Ties an activity to a Hilt activity component. The constructor registers a context-available
 * listener that injects dependencies through StayingOnScheduleInjector before subclasses rely on
 * them. The component manager is created lazily and lock-guarded. It backs both generatedComponent
 * and the wrapped view model factory.
 */
package com.priveren.vc.ui.logdose.stayingOnSchedule;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class StayingOnScheduleBaseActivity<VM extends BaseViewModel> extends BaseActivity<VM> implements GeneratedComponentManager<Object> {
  // Generated component reference.
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  // Boolean to remember whether the dependencies are already injected or not.
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can subclass it.
   */
  StayingOnScheduleBaseActivity() {
    registerInjectCallback();
  }

  // Injects the dependencies as soon as a context is available.
  private final void registerInjectCallback() {
    // The listener fires once a context is available, which places injection ahead of the
    // activity's own setup code.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        StayingOnScheduleBaseActivity.this.inject();
      }
    });
  }

  /**
   * The volatile field plus a second null check under the lock means one manager per activity even
   * if threads race here.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Marking first means any further call, from the listener or a subclass, leaves the existing
    // injection alone.
    if (!injected) {
      injected = true;
      ((StayingOnScheduleInjector) generatedComponent()).inject((StayingOnScheduleActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Replaces the default factory with one that lets the component supply view models for this
    // activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
