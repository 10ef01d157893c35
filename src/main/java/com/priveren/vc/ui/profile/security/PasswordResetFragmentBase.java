/*
 * Base for the password-reset success fragment that wraps the host context and injects the
 * concrete PasswordResetSuccessFragment through a lazily built FragmentComponentManager. On
 * attach, initializeContext builds the wrapper from the framework context, then inject casts
 * generatedComponent to PasswordResetInjector. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so code that reads the context or inflates views sees the wrapper rather than the raw
 * host context. onAttach must run before inject has a context to work from.
 */
package com.priveren.vc.ui.profile.security;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Injects PasswordResetSuccessFragment's dependencies when it is attached.
public abstract class PasswordResetFragmentBase<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Built once by initializeContext and kept afterwards; getContext returns it instead of the
   * framework context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Holds the FragmentGetContextFix flag result; when true, getContext keeps returning the wrapper
   * even after the framework context becomes null.
   */
  private boolean hasParentContext;

  /**
   * Set once under componentLock; volatile, so lock-free readers see the complete manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Stops a second injection when both onAttach overloads call inject.
   */
  private boolean injected = false;

  private void initializeContext() {
    // Only the first call builds the wrapper, so it stays tied to the first host;
    // onAttach(Activity) checks that later hosts match.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Provides a new or reused instance of {@link FragmentComponentManager}.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Re-checked under the lock so two racing threads create one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  /**
   * Creates a new instance of the {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The casts require this object to be a PasswordResetSuccessFragment and the component to
   * implement PasswordResetInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PasswordResetInjector) generatedComponent()).injectPasswordResetSuccessFragment(UnsafeCasts.<PasswordResetSuccessFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: once the framework context is null, a false flag makes this return null, while a
    // true flag falls through and returns the wrapper.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so view models are built through this fragment's component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so super.getContext() is set when initializeContext reads it.
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper around the inflater's context, so views inflated for this
    // fragment see the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a first attach the wrapper is still null and the check passes; a later attach to a
    // different activity than the wrapper's fails with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    // Calling inject here as well is harmless, since the injected flag lets only the first call
    // inject.
    inject();
  }
}
