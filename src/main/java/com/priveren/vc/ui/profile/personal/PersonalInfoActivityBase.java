/*
 * Base for the personal-info activity that injects the concrete UpdatePersonalInfoActivity through
 * a lazily built ActivityComponentManager. The constructor registers a listener that calls inject
 * once the context is available. inject reaches the component through generatedComponent and
 * getComponentManager, then casts it to PersonalInfoInjector. The same manager also backs the view
 * model factory.
 */
package com.priveren.vc.ui.profile.personal;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Injects UpdatePersonalInfoActivity's dependencies once its context becomes available.
public abstract class PersonalInfoActivityBase<VM extends BaseViewModel> extends BaseActivity<VM> implements GeneratedComponentManager<Object> {
  /**
   * Assigned once under componentLock; volatile, so a thread skipping the lock still sees the
   * fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Ensures the component injects this activity only once, even if inject runs again.
   */
  private boolean injected = false;

  /**
   * Package-private, so only same-package subclasses can extend it; adding the listener here puts
   * it in place before context availability is dispatched.
   */
  PersonalInfoActivityBase() {
    super();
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
   * Provides a new or reused instance of {@link ActivityComponentManager}.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so racing threads do not each create a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  /**
   * Creates a new instance of the {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    // getComponentManager invokes this at most once per activity; subclasses may override it.
    return new ActivityComponentManager(this);
  }

  /**
   * Requires this object to be an UpdatePersonalInfoActivity and the component to implement
   * PersonalInfoInjector, or the casts fail.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PersonalInfoInjector) generatedComponent()).injectUpdatePersonalInfoActivity(UnsafeCasts.<UpdatePersonalInfoActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so view models come from this activity's component, with the
    // inherited factory as delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Every call uses the single manager held by this activity.
    return getComponentManager().generatedComponent();
  }
}
