package com.priveren.vc.ui.logdose.stayingOnSchedule;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;

import fg.b_2;
import fg.d_2;

/**
 * Base for the staying-on-schedule activity; injection runs from a callback registered in the
 * constructor.
 */
public abstract class StayingOnScheduleBaseActivity<VM extends BaseViewModel> extends BaseActivity<VM> implements b_2 {
  // Generated component reference.
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object lock = new Object();

  // Boolean to remember whether the dependencies are already injected or not.
  private boolean injected = false;

  StayingOnScheduleBaseActivity() {
    // Registered in the constructor so the callback is in place before any context arrives.
    registerInjectCallback();
  }

  // Injects the dependencies as soon as a context is available.
  private final void registerInjectCallback() {
    // The callback fires once a context is available and triggers inject(); the injected flag
    // keeps it to one run.
    L(new d.b_2() {
      @Override
      public void a(Context context) {
        StayingOnScheduleBaseActivity.this.inject();
      }
    });
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    if (componentManager == null) {
      // Volatile field with a lock ensures only one component manager is ever created.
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
  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  protected void inject() {
    if (!injected) {
      // Set first so a later or re-entrant call never injects again.
      injected = true;
      ((StayingOnScheduleInjector) v()).inject((StayingOnScheduleActivity) d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return cg.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object v() {
    return getComponentManager().v();
  }
}
