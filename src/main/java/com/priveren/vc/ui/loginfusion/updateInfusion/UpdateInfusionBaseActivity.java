/*
 * Connects the update-infusion activity to Dagger Hilt. The constructor adds a context-available
 * listener that gets the component from generatedComponent(), casts it to
 * UpdateInfusionActivityInjector and injects the concrete UpdateInfusionActivity. The injected
 * flag guards this so it happens once per instance. The component manager is built lazily with
 * double-checked locking, and Hilt's activity factory wraps the default ViewModel factory.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class UpdateInfusionBaseActivity<VM extends BaseViewModel>
    extends BaseActivity<VM> implements GeneratedComponentManager<Object> {
  // Component manager, created lazily
  private volatile ActivityComponentManager componentManager;
  // Lock so that the component manager is only created once.
  private final Object componentLock = new Object();
  /**
   * Set ahead of the injector call and never reset, so repeated injectUpdateInfusionActivity calls
   * do nothing.
   */
  private boolean injected = false;

  /**
   * Package-private, restricting subclasses to this package. Registration happens at construction
   * so the listener is ready before a context is available.
   */
  UpdateInfusionBaseActivity() {
    super();
    registerContextListener();
  }

  // Injects this activity once a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectUpdateInfusionActivity();
          }
        });
  }

  /** Returns the component manager, creating it on first use. */
  public final ActivityComponentManager getComponentManager() {
    // Volatile read skips locking after the first creation; the check inside the lock prevents a
    // second manager under concurrent access.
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

  protected void injectUpdateInfusionActivity() {
    if (!injected) {
      // Setting the flag first makes a re-entrant call return immediately. The explicit cast to
      // UpdateInfusionActivity throws ClassCastException for any other runtime type.
      injected = true;
      ((UpdateInfusionActivityInjector) generatedComponent()).injectUpdateInfusionActivity((UpdateInfusionActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds the ViewModels it knows; everything else is passed to the superclass
    // factory used as delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to getComponentManager, which creates the manager on the first call.
    return getComponentManager().generatedComponent();
  }
}
