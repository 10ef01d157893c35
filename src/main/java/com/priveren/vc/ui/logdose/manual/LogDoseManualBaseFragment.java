/*
 * Attaches a fragment to a Hilt fragment component. On attach it wraps the base context once and
 * injects once through LogDoseManualInjector. getComponentManager lazily builds the single manager
 * behind generatedComponent, inject and the view model factory. getContext and onGetLayoutInflater
 * expose the wrapped context, so anything resolved from this fragment's context or inflated views
 * goes through its component.
 */
package com.priveren.vc.ui.logdose.manual;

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

public abstract class LogDoseManualBaseFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
  // Generated component reference.
  private volatile FragmentComponentManager componentManager;

  /**
   * Private monitor used only by getComponentManager, so outside code cannot hold it.
   */
  private final Object lock = new Object();

  private ContextWrapper contextWrapper;

  private boolean isContextValid;

  // Boolean to remember whether the dependencies are already injected or not.
  private boolean injected = false;

  /**
   * Runs its body only while no wrapper exists. Later calls keep the first wrapper and the flag
   * computed alongside it.
   */
  private final void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked: the unlocked read is the fast path, and the second check inside the lock stops
   * two racing threads from each creating a manager.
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
   * Both onAttach overloads call this, and a fragment can be reattached; the flag keeps the
   * component's inject from running more than once per instance.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LogDoseManualInjector) generatedComponent()).inject((LogDoseManualFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Null is returned only when there is no base context and the fix flag is false. Otherwise the
    // wrapper is built if needed and returned, including after detach when the flag was true.
    if (super.getContext() == null && !isContextValid) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models requested by this fragment are created through the
    // component's factory.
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
    // Compares the activity behind any existing wrapper with the new one. A fragment kept across
    // activities would trip this.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // This overload skips the activity check and only ensures the wrapper and the single
    // injection.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the component-backed context into every view inflated for this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
