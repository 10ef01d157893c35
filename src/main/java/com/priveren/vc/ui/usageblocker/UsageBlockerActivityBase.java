/*
 * Provides Hilt injection for a UsageBlockerActivity. When the activity first gets a context, the
 * listener registered in the constructor calls inject(). inject() obtains the component from a
 * lazily built manager, casts it to UsageBlockerInjector and injects this instance, and the
 * injected flag ensures that happens once.
 */
package com.priveren.vc.ui.usageblocker;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Base of {@link UsageBlockerActivity}: creates its component lazily and injects the activity
 * once, as soon as a context is available.
 */
public abstract class UsageBlockerActivityBase<VM extends BaseViewModel> extends BaseActivity<VM> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  /**
   * Private monitor for manager creation, separate from the activity's own monitor.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Plain boolean, set before the component call; once it is true, inject() returns without doing
   * anything.
   */
  private boolean injected = false;

  UsageBlockerActivityBase() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock because another thread may have set the manager after the
        // first check.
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
      ((UsageBlockerInjector) generatedComponent()).inject(UnsafeCasts.<UsageBlockerActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt factory, with the superclass factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the manager, creating it on first access.
    return componentManager().generatedComponent();
  }
}
