/*
 * Abstract data-binding fragment base that lets Hilt inject MedicationReminderUpdateFragment and
 * gives it a context tied to its own component. On attach, initializeContext wraps the host
 * context together with this fragment. inject() then casts the lazily built component to
 * UpdateReminderInjector and passes this instance as MedicationReminderUpdateFragment. getContext
 * and the layout inflater both hand out fragment-bound wrappers in place of the raw host context,
 * and later attaches reuse the first wrapper and injection.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class UpdateReminderBaseFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private ContextWrapper hiltContext;

  private boolean fallbackToSuperContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The body runs only while hiltContext is null, so the wrapper and the fallback flag are fixed
   * at the first attach and later calls change nothing.
   */
  private void initializeContext() {
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fallbackToSuperContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((UpdateReminderInjector) generatedComponent()).injectUpdateReminder((MedicationReminderUpdateFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach fallbackToSuperContext is still false, so a detached fragment
    // returns null; once the flag has been set true, a detached fragment keeps returning the
    // earlier wrapper.
    if (super.getContext() == null && !fallbackToSuperContext) {
      return null;
    }
    initializeContext();
    return hiltContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper hiltContext = this.hiltContext;
    // A wrapper left from an earlier attach must belong to the activity being attached now, or
    // checkState fails with the message below.
    dagger.hilt.internal.Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
