package com.priveren.vc.ui.appgateway;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;

/**
 * Base for the App Gateway screen; injection is registered at construction and runs once.
 */
public abstract class HiltAppGatewayActivity<VM extends BaseViewModel> extends BaseActivity<VM> implements fg.b_2 {
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentLock = new Object();

  /**
   * Registration happens in the constructor so the listener exists before any context is attached.
   */
  HiltAppGatewayActivity() {
    setupInjection();
  }

  private void setupInjection() {
    // Inject as soon as a context is available
    L(new d.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  /**
   * Double-checked locking: the volatile field plus the second null check ensure only one manager
   * is ever created.
   */
  public final dagger.hilt.android.internal.managers.a_2 getComponentManager(
      ) {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager(
      ) {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  /**
   * Guarded so that repeated context callbacks inject only once.
   */
  protected void inject() {
    if (injected) {
      return;
    }
    // Set before injecting, so a re-entrant call returns early.
    injected = true;
    ((com.priveren.vc.ui.appgateway.AppGatewayActivityInjector) v()).inject((AppGatewayActivity) fg.d_2.a(this));
  }

  private boolean injected = false;

  /**
   * Wraps the default factory so that view models come from the Hilt-aware factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return cg.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object v() {
    return getComponentManager().v();
  }
}
