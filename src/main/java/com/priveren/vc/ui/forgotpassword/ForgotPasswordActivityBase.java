/*
 * Wires Dagger Hilt injection into a ForgotPasswordActivity and replaces the default ViewModel
 * factory with Hilt's. The constructor registers a context-available listener that triggers
 * injectOnce. injectOnce resolves the component through a component manager that is created once
 * per instance and shared by every later generatedComponent call. Injection runs at most once per
 * instance, guarded by the injected flag.
 */
package com.priveren.vc.ui.forgotpassword;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

abstract public class ForgotPasswordActivityBase<VM extends BaseViewModel> extends BaseActivity<VM> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Subclasses must live in this package because the constructor is package-private. Registering
   * the listener here means it is already attached when the context becomes available.
   */
  ForgotPasswordActivityBase() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  /** Lazily creates the component manager. */
  public final ActivityComponentManager getComponentManager() {
    // The volatile field lets readers see a fully built manager without locking. The re-check
    // under componentManagerLock means createComponentManager runs at most once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the behavior of the
   * component.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Only the first call injects; the flag flips before the component call. This instance must be a
   * ForgotPasswordActivity, and the component must implement ForgotPasswordInjector, or the casts
   * fail.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((ForgotPasswordInjector) generatedComponent())
          .injectForgotPasswordActivity((ForgotPasswordActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is wrapped around the superclass factory, which it receives as its
    // delegate.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
