/*
 * Injects a ReConsentFragment through Dagger Hilt and hands out a context wrapped by
 * FragmentComponentManager. Either onAttach overload builds the wrapper from the host context and
 * then calls injectOnce. injectOnce resolves the component through a lazily created, shared
 * component manager. getContext and onGetLayoutInflater both expose wrapped contexts, so lookups
 * from this fragment's context or its inflated views go through the fragment's wrapper.
 * onAttach(Activity) also rejects a second attach to a different activity.
 */
package com.priveren.vc.ui.legal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

abstract public class ConsentFragmentBase extends BaseConsentFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean hasParentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Runs only while contextWrapper is null. The wrapper and hasParentContext are therefore fixed
   * at the first attach, and a later attach keeps the first wrapper.
   */
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Lazily creates the component manager. */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking on a volatile field, so at most one manager is created even under
    // concurrent first calls.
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
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the Fragment once. This method is called from {@link #onAttach(Context)} and
   * {@link #onAttach(Activity)}.
   */
  protected void injectOnce() {
    // The flag is set first, so whichever onAttach overload runs second skips injection. This
    // instance must be a ReConsentFragment, and the component must implement
    // ReConsentFragmentInjector.
    if (!injected) {
      injected = true;
      ((ReConsentFragmentInjector) generatedComponent())
          .injectReConsentFragment((ReConsentFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach, the super context is null and hasParentContext is still false, so
    // this returns null. If hasParentContext was set true, the existing wrapper is returned even
    // once the super context is null again.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before injection, since generatedComponent() resolves through the component.
    initializeContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper around the inflater's own context, so views inflated for
    // this fragment get a context tied to it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must resolve to this same activity; otherwise the check fails with the
    // message. Without the check, injection and getContext would keep using the first host's
    // wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectOnce();
  }
}
