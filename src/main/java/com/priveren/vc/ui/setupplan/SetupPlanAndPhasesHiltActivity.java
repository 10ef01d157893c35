/*
 * Base activity that builds one Hilt activity component lazily and uses it to inject the concrete
 * set-up activity once a context is available. The constructor registers a context listener; when
 * it fires, the inject method asks generatedComponent for the component, which goes through
 * getComponentManager to create the manager under a lock on first use. The injected flag and the
 * lock are the shared state that limit injection and manager creation to one run each. View models
 * requested through the default factory are resolved by the Hilt factory wrapped around the
 * superclass default.
 */
package com.priveren.vc.ui.setupplan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the infusion plan and phases set-up activity; it owns a lazy Hilt component and injects once.
 */
public abstract class SetupPlanAndPhasesHiltActivity<VM extends BaseViewModel>
    extends BaseActivity<VM>  implements GeneratedComponentManager<Object> {
  // Component manager, created lazily
  private volatile ActivityComponentManager componentManager;
  // Lock so that the component manager is only created once.
  private final Object componentLock = new Object();
  /**
   * Stops repeat injection when the context callback fires again.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can call it, and the concrete activity must
   * live here.
   */
  SetupPlanAndPhasesHiltActivity() {
    super();
    // Injection is hooked in at construction so it runs before onCreate.
    registerContextListener();
  }

  // Injects this activity once a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            // This calls the protected method, so a subclass override changes what runs when the
            // context arrives.
            injectSetupPlanAndPhasesActivity();
          }
        });
  }

  /** Returns the component manager, creating it on first use. */
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking; volatile makes the unlocked read see a fully built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // createComponentManager can be overridden by a subclass, and the locking ensures it
          // runs at most once per activity instance.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** @return a new generated component manager. */
  protected ActivityComponentManager createComponentManager() {
    // The manager is built from this activity, so the component it produces is bound to this
    // instance.
    return new ActivityComponentManager(this);
  }

  /**
   * The cast needs the runtime object to be a SetupPlanAndPhasesActivity and the component to
   * implement SetupPlanAndPhasesActivityInjector; either mismatch throws ClassCastException.
   */
  protected void injectSetupPlanAndPhasesActivity() {
    if (!injected) {
      // Set first, so a nested call during injection returns at once.
      injected = true;
      ((SetupPlanAndPhasesActivityInjector) generatedComponent()).inject((SetupPlanAndPhasesActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * The superclass default is passed as the delegate that handles view models Hilt does not
   * provide.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from this factory in place of the default one.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Every call goes through the manager, which creates the component on the first request and
    // returns the same one afterwards.
    return getComponentManager().generatedComponent();
  }
}
