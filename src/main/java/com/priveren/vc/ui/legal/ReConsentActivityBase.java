package com.priveren.vc.ui.legal;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract public class ReConsentActivityBase<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB, VM> implements fg.b_2 {
  /**
   * Volatile so the double-checked read in getComponentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Registering here makes injection run when the context listener fires, before subclasses use
   * bound views or injected fields.
   */
  ReConsentActivityBase() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    L(new d.b_2() {
      @Override
      public void a(Context context) {
        injectOnce();
      }
    });
  }

  /** Lazily creates the component manager. */
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking, so at most one manager is created even under concurrent first calls.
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

  protected void injectOnce() {
    // The flag is set before injecting, so a repeat callback never injects a second time.
    if (!injected) {
      injected = true;
      ((ReConsentActivityInjector) v())
          .injectReConsentActivity((ReConsentActivity) fg.d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can come from the component; the default is kept as
    // fallback.
    return cg.a_2.a(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object v() {
    return getComponentManager().v();
  }
}
