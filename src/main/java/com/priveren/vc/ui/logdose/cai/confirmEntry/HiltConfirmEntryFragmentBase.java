/*
 * Base for ConfirmEntryFragment that gives the fragment a Hilt context wrapper and injects its
 * dependencies when attached. Each onAttach overload calls ensureContextWrapper and then
 * injectFragment. injectFragment takes the component from the lazily built
 * FragmentComponentManager and passes this instance to ConfirmEntryFragmentInjector. getContext
 * returns the cached wrapper, onGetLayoutInflater clones the inflater into a new wrapper, and view
 * models come from Hilt's fragment factory.
 */
package com.priveren.vc.ui.logdose.cai.confirmEntry;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltConfirmEntryFragmentBase<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Created on the first attach and reused afterwards. Its activity is what onAttach(Activity)
   * compares a new host against.
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext() returns the wrapper even if the fragment has no host context.
   */
  private boolean fallbackContextAllowed;

  // Lazily created with double-checked locking.
  private volatile FragmentComponentManager generatedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Ensures injection happens at most once even when both onAttach overloads run.
   */
  private boolean injected = false;

  /**
   * Sets the wrapper and the flag in one step. Until the first attach, the flag stays false and
   * getContext yields null for a fragment without a host context.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fallbackContextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Requires the component to implement ConfirmEntryFragmentInjector and this object to be a
   * ConfirmEntryFragment, or the casts throw ClassCastException.
   */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((ConfirmEntryFragmentInjector) generatedComponent()).injectConfirmEntryFragment((ConfirmEntryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns the Hilt context wrapper, or null when the fragment has no context.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !fallbackContextAllowed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  /**
   * Returns the layout inflater cloned into the Hilt context wrapper.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater itself in a new wrapper on every call instead of using the cached
    // contextWrapper, so inflated views carry a context bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the generated component.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes when no wrapper exists yet. If a wrapper exists and was built for a different
    // activity, the check fails with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }
}
