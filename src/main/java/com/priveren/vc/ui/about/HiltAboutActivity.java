/*
 * Gives AboutActivity its dependencies once it has a context. The constructor registers a
 * listener, the listener calls inject(), and inject() casts the activity component to
 * AboutActivityInjector and passes the activity to it. One ActivityComponentManager per activity
 * supplies that component; it is built lazily on first use and then reused. View models are
 * created through a factory tied to the same activity.
 */
package com.priveren.vc.ui.about;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;

public abstract class HiltAboutActivity<VM extends BaseViewModel> extends BaseActivity<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so a thread that skips the lock still sees a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Package-private, so only subclasses in this package can extend it.
   */
  HiltAboutActivity() {
    setupInjection();
  }

  private void setupInjection() {
    // Inject as soon as a context is available
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager(
      ) {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager(
      ) {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    // This guard makes the injector run once, even if the context callback fires more than once.
    if (injected) {
      return;
    }
    injected = true;
    ((com.priveren.vc.ui.about.AboutActivityInjector) generatedComponent()).inject((AboutActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }

  private boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
