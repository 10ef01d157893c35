/*
 * Injects the members of ReviewEntryMedicationFragment once it attaches, and gives it a context
 * wrapped by FragmentComponentManager. Each onAttach overload builds the wrapper from the host
 * context and then calls inject(). inject() casts the lazily created component to
 * ReviewEntryMedicationFragmentInjector and passes this fragment cast to
 * ReviewEntryMedicationFragment. getContext() and onGetLayoutInflater hand out the wrapped
 * contexts. Attaching to a different activity than the wrapper's fails a state check.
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

public abstract class HiltReviewEntryMedicationFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Created from the first attached context and kept afterwards; onAttach(Activity) verifies later
   * attaches against it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Taken from the host context when the wrapper is built; it selects the result of getContext()
   * while detached.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile to make the unlocked check in componentManager() see a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures that, when both attach overloads fire, the injector runs only for the first.
   */
  private boolean injected = false;

  /**
   * Does nothing once a wrapper exists, so the first wrapper and flag value stay fixed.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The re-check of the field under componentManagerLock means concurrent first callers still
   * share one manager.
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
      ((ReviewEntryMedicationFragmentInjector) generatedComponent()).inject((ReviewEntryMedicationFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null; a false flag yields null here, a true
    // flag yields the wrapper saved at the earlier attach.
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
    // super.onAttach must run before initContextWrapper, which reads super.getContext() to build
    // the wrapper.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone of the inflater whose context wraps it together with this fragment, so
    // inflated views see the wrapped context.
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
    // Passes if no wrapper exists yet or its activity matches the one attaching; otherwise it
    // throws with this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();

  }
}
