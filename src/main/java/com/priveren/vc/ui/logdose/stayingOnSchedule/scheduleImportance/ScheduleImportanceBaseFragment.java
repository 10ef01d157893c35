package com.priveren.vc.ui.logdose.stayingOnSchedule.scheduleImportance;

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
 * Base for the schedule-importance fragment, handling lazy component creation, context wrapping
 * and one-time injection.
 */
public abstract class ScheduleImportanceBaseFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements b_2 {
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
      // Remembered so the wrapper can still be returned after the host context goes away.
      isContextValid = zf.a_2.a(super.getContext());
    }
  }

  public final dagger.hilt.android.internal.managers.g_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          // Checked again under the lock so two racing threads never create two managers.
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
      // Marked before injecting so a second attach does nothing.
      injected = true;
      ((ScheduleImportanceInjector) v()).inject((ScheduleImportanceFragment) d_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only when there is no host context now and none was valid before.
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
    // A repeated attach must target the activity already held by the wrapper; otherwise this check
    // fails.
    c_2.d(contextWrapper == null || dagger.hilt.android.internal.managers.g_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    // initContext runs first so injection sees the wrapped context.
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
    // The cloned inflater carries the wrapped context into inflated views.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.g_2.c(inflater, this));
  }
}
