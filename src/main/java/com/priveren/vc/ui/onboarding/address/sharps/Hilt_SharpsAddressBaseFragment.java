/*
 * Injects dependencies into an address fragment on attach and keeps that fragment's context tied
 * to one component. componentManager creates the FragmentComponentManager on first use, with
 * double-checked locking. Each onAttach overload runs initContext and then injectOnce, which hands
 * the SharpsAddressFragment to SharpsAddressInjector through the manager's component. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory all route through the same manager or
 * wrapper.
 */
package com.priveren.vc.ui.onboarding.address.sharps;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.ui.onboarding.address.base.BaseAddressFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SharpsAddressBaseFragment extends BaseAddressFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean hasBaseContext;

  /**
   * volatile so that a reader outside the lock sees a fully built manager, not a partly
   * constructed one.
   */
  private volatile FragmentComponentManager componentHolder;

  private final Object componentLock = new Object();

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentHolder == null) {
      // Only threads that saw null take the lock; the second test inside it keeps a single manager
      // when two threads arrive together.
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = createComponentManager();
        }
      }
    }
    return componentHolder;
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the context at first wrap; when true, the null check in getContext is skipped,
      // so the old wrapper outlives detachment.
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // An existing wrapper must resolve to the activity now attaching; attaching the same instance
    // to a second activity fails this check.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  protected void injectOnce() {
    // Setting the flag first means repeated attaches, through either overload, inject only on the
    // first.
    if (!injected) {
      injected = true;
      ((SharpsAddressInjector) generatedComponent()).injectSharpsAddressFragment((SharpsAddressFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
