/*
 * Connects the auto-logging activity to Dagger Hilt. On construction it registers a listener that,
 * once a context is available, casts the component from generatedComponent() to
 * AutoLoggingActivityInjector and injects the concrete AutoLoggingActivity. The injected flag
 * keeps this to a single call per instance. The component manager is created lazily under a lock,
 * and the ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.priveren.vc.ui.medication;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AutoLoggingBaseActivity<VM extends BaseViewModel>
    extends BaseActivity<VM> implements GeneratedComponentManager<Object> {
  // Component manager, created lazily
  private volatile ActivityComponentManager componentManager;
  // Lock so that the component manager is only created once.
  private final Object componentLock = new Object();
  /**
   * Switched on before injection and never cleared, so any later injectAutoLoggingActivity call
   * returns at once.
   */
  private boolean injected = false;

  /**
   * Only subclasses in this package can call this constructor. The listener is registered now so
   * it is in place before the context attaches.
   */
  AutoLoggingBaseActivity() {
    super();
    registerContextListener();
  }

  // Injects this activity once a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectAutoLoggingActivity();
          }
        });
  }

  /** Returns the component manager, creating it on first use. */
  public final ActivityComponentManager getComponentManager() {
    // After creation the volatile read bypasses the lock. The second null check inside the lock
    // prevents duplicate managers when threads race.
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

  protected void injectAutoLoggingActivity() {
    if (!injected) {
      // The flag is set first so re-entry is a no-op. The explicit cast throws ClassCastException
      // unless this is an AutoLoggingActivity.
      injected = true;
      ((AutoLoggingActivityInjector) generatedComponent()).injectAutoLoggingActivity((AutoLoggingActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-aware ViewModels come from Hilt's factory; others fall through to the superclass
    // factory supplied as delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The first call builds the manager via getComponentManager.
    return getComponentManager().generatedComponent();
  }
}
