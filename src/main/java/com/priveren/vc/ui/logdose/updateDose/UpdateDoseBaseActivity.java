/*
 * Connects the update-dose activity to Dagger Hilt injection. The constructor registers a
 * context-available listener that fetches the component through generatedComponent(), casts it to
 * UpdateDoseActivityInjector and injects the concrete UpdateDoseActivity. The injected flag limits
 * this to one call per instance. The component manager behind generatedComponent() is built lazily
 * under a lock, and the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.priveren.vc.ui.logdose.updateDose;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class UpdateDoseBaseActivity<VB extends ViewDataBinding, VM extends BaseViewModel>
    extends BaseBindingActivity<VB, VM> implements GeneratedComponentManager<Object> {
  // Component manager, created lazily
  private volatile ActivityComponentManager componentManager;
  // Lock so that the component manager is only created once.
  private final Object componentLock = new Object();
  /**
   * Set before the injector runs and never cleared, so any later call to injectUpdateDoseActivity
   * returns without doing anything.
   */
  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it. Registering here puts the
   * listener in place before the activity's context becomes available.
   */
  UpdateDoseBaseActivity() {
    super();
    registerContextListener();
  }

  // Injects this activity once a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectUpdateDoseActivity();
          }
        });
  }

  /** Returns the component manager, creating it on first use. */
  public final ActivityComponentManager getComponentManager() {
    // The volatile read skips the lock once the manager exists. The second check inside the lock
    // stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** @return a new generated component manager. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectUpdateDoseActivity() {
    if (!injected) {
      // The flag is set first so a re-entrant call returns early. The explicit cast to
      // UpdateDoseActivity throws ClassCastException if the runtime object is some other subclass.
      injected = true;
      ((UpdateDoseActivityInjector) generatedComponent()).injectUpdateDoseActivity((UpdateDoseActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-aware ViewModels come from Hilt's factory; any other ViewModel falls back to the
    // superclass factory passed in as the delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The first call here creates the manager through getComponentManager; later calls reuse it.
    return getComponentManager().generatedComponent();
  }
}
