/*
 * Hooks a fragment into a Hilt fragment component. On attach it lazily wraps the base context and
 * injects dependencies exactly once via ScheduleImportanceInjector. The one component manager,
 * built on first use under a lock, backs generatedComponent, inject and the view model factory.
 * getContext and onGetLayoutInflater return the wrapped context so resources and views from this
 * fragment are tied to its component.
 */
package com.priveren.vc.ui.logdose.stayingOnSchedule.scheduleImportance;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class ScheduleImportanceBaseFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
  // Generated component reference.
  private volatile FragmentComponentManager componentManager;

  /**
   * Guards only manager creation; a dedicated object keeps unrelated locking on this fragment from
   * contending with it.
   */
  private final Object lock = new Object();

  private ContextWrapper contextWrapper;

  private boolean isContextValid;

  // Boolean to remember whether the dependencies are already injected or not.
  private boolean injected = false;

  /**
   * Called from getContext and both onAttach overloads. The null check means the wrapper is
   * created from whichever base context is present at the first call.
   */
  private final void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * First caller creates the manager inside the lock; every later caller returns the same instance
   * without locking.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * generatedComponent is cast to the injector interface, and this instance is passed as the
   * concrete fragment type it declares.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ScheduleImportanceInjector) generatedComponent()).inject((ScheduleImportanceFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: before attach the base context is null and the flag false, so the result is null.
    // After attach the wrapper is returned.
    if (super.getContext() == null && !isContextValid) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to DefaultViewModelFactories with the default factory as fallback, so injected
    // view models come from the component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Only a reattach to a different activity than the cached wrapper's trips this; a first attach
    // passes because the wrapper is still null.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // Same wrapper-then-inject order as the Activity overload, minus the activity comparison.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned clone see the fragment's wrapped context instead of the
    // plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
