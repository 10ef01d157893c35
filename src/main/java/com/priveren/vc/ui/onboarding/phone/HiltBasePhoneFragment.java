/*
 * Connects a phone-number fragment to a Dagger Hilt fragment component and fills its fields. On
 * attach it builds a context wrapper once, then injects through PhoneNumberFragmentComponent at
 * most once. getContext and onGetLayoutInflater hand out wrappers that carry the component, and
 * the default ViewModel factory is routed through Hilt's fragment factory. The component manager
 * is created lazily and shared by all of these paths.
 */
package com.priveren.vc.ui.onboarding.phone;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBasePhoneFragment extends BasePhoneNumberFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * Read from the library flag when the wrapper is made; when true, getContext keeps returning the
   * wrapper even after the base context has gone null.
   */
  private boolean contextInjected;

  private volatile FragmentComponentManager componentManager;

  // Guards the lazy creation of componentManager.
  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment=*/ this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return generatedComponentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager generatedComponentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // recheck under the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so the second onAttach overload does not inject again, and a failed
      // injection is not retried on a later attach.
      injected = true;
      ((PhoneNumberFragmentComponent) generatedComponent()).injectPhoneNumberFragment((PhoneNumberFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, with the flag false, this returns null rather than wrapping a null base
    // context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes because no wrapper exists yet; a later attach must come from the
    // same activity the stored wrapper was built on, or an IllegalStateException is thrown.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
