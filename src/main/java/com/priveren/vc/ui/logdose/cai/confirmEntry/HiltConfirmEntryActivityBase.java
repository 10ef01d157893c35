package com.priveren.vc.ui.logdose.cai.confirmEntry;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for ConfirmEntryActivity that builds its component on first use and injects it once, when a
 * context becomes available.
 */
public abstract class HiltConfirmEntryActivityBase<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB, VM> implements fg.b_2 {
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltConfirmEntryActivityBase() {
    super();
    // Registered in the constructor so the listener is in place before any context can become
    // available.
    registerOnContextAvailable();
  }

  private void registerOnContextAvailable() {
    L(new d.b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  public final ActivityComponentManager getActivityComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so two threads racing past the first check create only one
        // manager.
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
    // The flag makes later calls no-ops, so members are injected at most once per instance.
    if (!injected) {
      injected = true;
      ((ConfirmEntryActivityInjector) v()).injectConfirmEntryActivity((ConfirmEntryActivity) fg.d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return cg.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object v() {
    return getActivityComponentManager().v();
  }
}
