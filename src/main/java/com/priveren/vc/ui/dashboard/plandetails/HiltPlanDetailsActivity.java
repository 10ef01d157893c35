/*
 * Gives PlanDetailsActivity its Hilt member injection exactly once, as soon as the activity has a
 * context. The constructor registers a context-available listener that calls inject(). inject()
 * fetches the component through componentManager(), casts it to PlanDetailsActivityInjector and
 * hands it this activity cast down to PlanDetailsActivity. The component manager is created on
 * first use under a lock. The injected flag turns every later inject() call into a no-op.
 */
package com.priveren.vc.ui.dashboard.plandetails;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPlanDetailsActivity<VM extends BaseViewModel> extends BaseActivity<VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that reads a non-null value in componentManager() without the lock sees
   * a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so a repeat call, from the listener or a subclass, returns
   * without injecting again.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend this base.
   */
  HiltPlanDetailsActivity() {
    // Register an OnContextAvailableListener to inject the generated component before anything else. This ensures that
    // @Inject fields are available in super class lifecycle like Activity.onCreate()
    addInjectionListener();
  }

  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Double-checked: the unlocked read skips locking once the field is set, and the second check
   * under componentManagerLock stops two first callers from each creating a manager.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PlanDetailsActivityInjector) generatedComponent()).inject((PlanDetailsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Wraps the superclass factory in Hilt's activity factory, so ViewModels requested without an
   * explicit factory can receive injected dependencies.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
