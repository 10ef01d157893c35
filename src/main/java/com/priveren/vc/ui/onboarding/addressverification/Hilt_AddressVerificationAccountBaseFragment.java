/*
 * Supplies dependency injection and component-aware contexts to an address-verification fragment.
 * The first call to componentManager builds a FragmentComponentManager under componentLock, and
 * later calls reuse it. When the fragment attaches, initContext caches a ContextWrapper and
 * injectOnce passes the AddressVerificationAccountFragment to the component's
 * AddressVerificationAccountInjector. That same wrapper backs getContext, the cloned layout
 * inflater uses a wrapper of its own, and the ViewModel factory is wrapped around the superclass
 * default.
 */
package com.priveren.vc.ui.onboarding.addressverification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseAddressVerificationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_AddressVerificationAccountBaseFragment extends BaseAddressVerificationFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean hasBaseContext;

  /**
   * Shared by componentManager's lock-free read and locked write; volatile makes the write visible
   * to the lock-free read.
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
      // Computed only on the first wrap; when it is true, getContext returns the cached wrapper
      // even while the fragment is detached.
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When detached with hasBaseContext false this returns null instead of the stale wrapper.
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
    // A wrapper left from an earlier attach must lead to the same activity; otherwise the state
    // check fails.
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
    // injected turns true before the component is asked to inject, so later attaches skip it.
    if (!injected) {
      injected = true;
      ((AddressVerificationAccountInjector) generatedComponent()).injectAddressVerificationAccountFragment((AddressVerificationAccountFragment) UnsafeCasts.unsafeCast(this));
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
    // The returned factory wraps the superclass default factory, using this fragment as the owner.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
