/*
 * Builds the component manager lazily under double-checked locking and injects once from the
 * generated component. The component is cast to SetUpPlanInjector and the activity to
 * SetUpPlanActivity, so the generated component must implement that interface and the concrete
 * activity must be that class. The constructor is package-private, so only classes in this package
 * can extend it. View models get Hilt's activity factory around the default one.
 */
package com.priveren.vc.ui.setupplan;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Binding-activity base of the set-up plan wizard; it injects once, after a context becomes
 * available.
 */
public abstract class SetUpPlanHiltActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile, so a thread that skips the lock on the first null check still sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Plain field: the context-available callback runs on the main thread.
   */
  private boolean injected = false;

  SetUpPlanHiltActivity() {
    super();
    // The listener is registered during construction, so it exists before any context is attached
    // and injection cannot be missed.
    setupInjection();
  }

  private void setupInjection() {
    // Injects dependencies once a context is available.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check stops a thread that waited on the lock from replacing a manager
        // another thread already built.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable factory; getComponentManager calls it at most once per activity, inside the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag is set before the injector call, so any re-entrant call to inject returns without
    // doing anything.
    if (!injected) {
      // The explicit cast holds only when this is a SetUpPlanActivity.
      injected = true;
      ((SetUpPlanInjector) generatedComponent()).injectSetUpPlan((SetUpPlanActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Hilt's factory supplies injected view models and falls back to the default factory for the
   * others.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Final, so the component always comes from the single lazily built manager.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
