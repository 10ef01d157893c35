/*
 * Injects the members of ConfirmDuplicateEntryFragment once attachment begins, and serves it a
 * context wrapped by FragmentComponentManager. Each onAttach overload builds the wrapper from the
 * host context and then calls inject(). inject() casts the lazily created component to
 * ConfirmDuplicateEntryFragmentInjector and passes this fragment cast to
 * ConfirmDuplicateEntryFragment. getContext() and onGetLayoutInflater return wrapped contexts.
 * Reattaching to a different activity fails a state check.
 */
package com.priveren.vc.ui.dashboard.progress.reviewEntryMedication;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltConfirmDuplicateEntryFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built from the first attached context and never replaced; later attaches are checked against
   * the activity it wraps.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured together with the wrapper; when false, a detached fragment reports a null context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the lock-free null check in componentManager() sees a complete object.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * When both attach overloads run for one attach, this flag limits injection to the first.
   */
  private boolean injected = false;

  /**
   * Runs its body only while no wrapper exists, so repeated calls keep the first wrapper and flag
   * value.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking on componentManagerLock guarantees one manager even when two threads
   * ask for it first at the same time.
   */
  public final FragmentComponentManager componentManager() {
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
      ((ConfirmDuplicateEntryFragmentInjector) generatedComponent()).inject((ConfirmDuplicateEntryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null; with the flag false the result is null,
    // with it true the wrapper from the earlier attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // Calls super first so that super.getContext() is set before the wrapper is built from it.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper made from the inflater and this fragment, so inflated views
    // resolve that wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Holds when no wrapper exists yet or the wrapper's activity is the one attaching now; a
    // different activity makes it throw with this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();

  }
}
