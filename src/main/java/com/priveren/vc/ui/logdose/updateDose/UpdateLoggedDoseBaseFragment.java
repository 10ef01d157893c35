/*
 * Connects the update-logged-dose fragment to Dagger Hilt. On attach it builds a context wrapper
 * around the host context, then injects the concrete UpdateLoggedDoseFragment once, through the
 * component cast to UpdateLoggedDoseFragmentInjector. getContext() and onGetLayoutInflater() hand
 * out wrapped contexts instead of the plain host context. The component manager is created lazily
 * under a lock, and the ViewModel factory is wrapped by Hilt's fragment factory.
 */
package com.priveren.vc.ui.logdose.updateDose;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class UpdateLoggedDoseBaseFragment<VB extends ViewDataBinding>
    extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Created once by ensureContext and never replaced, so it stays tied to the first host context
   * the fragment saw.
   */
  private ContextWrapper contextWrapper;

  /**
   * Only ensureContext sets this, and it sets contextWrapper at the same time, so whenever this is
   * true the wrapper already exists.
   */
  private boolean hasBaseContext;

  // Component manager, created lazily.
  private volatile FragmentComponentManager componentManager;

  // Lock so that the component manager is only created once.
  private final Object componentLock = new Object();

  /**
   * Never cleared, so injection happens at most once even when both onAttach overloads run during
   * one attach.
   */
  private boolean injected = false;

  /**
   * Returns without doing anything once the wrapper exists, so the later calls from getContext and
   * from both onAttach overloads reuse the first wrapper.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the component manager, creating it on first use. */
  public final FragmentComponentManager getComponentManager() {
    // The volatile read avoids locking after creation. The inner check stops two threads from both
    // building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * @return a new generated component manager
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectUpdateLoggedDoseFragment() {
    if (!injected) {
      // Setting the flag before the injector call makes a repeated attach return early. The
      // explicit cast throws ClassCastException unless this is an UpdateLoggedDoseFragment.
      injected = true;
      ((UpdateLoggedDoseFragmentInjector) generatedComponent()).injectUpdateLoggedDoseFragment((UpdateLoggedDoseFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When there is no host context, null is returned unless hasBaseContext is true. In that case
    // the cached wrapper is returned, even after the fragment is detached.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-aware ViewModels are built by Hilt's fragment factory; all others go to the superclass
    // factory given as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach(context) also invokes onAttach(Activity) when there is a host activity. That
    // overload may already have built the wrapper and injected, in which case both calls below do
    // nothing.
    super.onAttach(context);
    ensureContext();
    injectUpdateLoggedDoseFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so that views it inflates receive a context wrapped around this
    // fragment rather than the plain host context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Goes through getComponentManager, so the first call creates the manager.
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left from an earlier attach is never rebuilt, so it must wrap this same activity.
    // Attaching to a different activity fails the state check.
    ContextWrapper wrappedContext = this.contextWrapper;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContext();
    injectUpdateLoggedDoseFragment();
  }
}
