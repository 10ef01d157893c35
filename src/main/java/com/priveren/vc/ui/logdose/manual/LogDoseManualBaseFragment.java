package com.priveren.vc.ui.logdose.manual;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingFragment;

import fg.b_2;
import fg.c_2;
import fg.d_2;

/**
 * Base for the manual dose-logging fragment; it creates its component lazily and injects once when
 * attached.
 */
public abstract class LogDoseManualBaseFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements b_2 {
  // Generated component reference.
  private volatile dagger.hilt.android.internal.managers.g_2 componentManager;

  private final Object lock = new Object();

  private ContextWrapper contextWrapper;

  private boolean isContextValid;

  // Boolean to remember whether the dependencies are already injected or not.
  private boolean injected = false;

  private final void initContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.g_2.b(super.getContext(), this);
      // Kept so getContext keeps returning the wrapper after the host context goes away.
      isContextValid = zf.a_2.a(super.getContext());
    }
  }

  public final dagger.hilt.android.internal.managers.g_2 getComponentManager() {
    if (componentManager == null) {
      // Lock plus volatile field make the lazy creation happen at most once across threads.
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  protected dagger.hilt.android.internal.managers.g_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.g_2(this);
  }

  protected void inject() {
    if (!injected) {
      // Flag is set before injecting, so repeated onAttach calls are harmless.
      injected = true;
      ((LogDoseManualInjector) v()).inject((LogDoseManualFragment) d_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only if nothing has ever been attached with a valid context.
    if (super.getContext() == null && !isContextValid) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return cg.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object v() {
    return getComponentManager().v();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Re-attaching to a different activity than the one the wrapper holds fails this check.
    c_2.d(contextWrapper == null || dagger.hilt.android.internal.managers.g_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clone onto the wrapped context so inflated views use this fragment's context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.g_2.c(inflater, this));
  }
}
