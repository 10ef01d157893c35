/*
 * Sets up dependency injection for the what's-new activity. The constructor registers a context
 * listener that calls inject. inject casts the lazily built component to WhatsNewActivityInjector
 * and injects this activity as a WhatsNewActivity. The default view-model factory is wrapped by
 * Hilt's activity factory, so view models resolved through it get their dependencies. The
 * component manager is created on first use with double-checked locking on componentLock.
 */
package com.priveren.vc.ui.whatsnew;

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
 * Hilt base of the what's-new activity: it owns a lazy activity component and injects the
 * activity once, as soon as a context is available.
 */
public abstract class BaseViewModelActivity<VM extends BaseViewModel>
    extends BaseActivity<VM> implements GeneratedComponentManager<Object> {
  /**
   * The field is volatile, so a thread passing the unlocked null check sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * This flag makes inject run the injection at most once, even if the listener or a subclass
   * calls inject again.
   */
  private boolean injected = false;

  BaseViewModelActivity() {
    super();
    // Injection waits for the activity's context instead of running in the constructor.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // The lock is taken only while no manager exists. The second null check stops two threads
      // from each building a manager.
      synchronized (componentLock) {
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
      // The flag is set before injecting, so a nested call during injection does nothing. The cast
      // requires this object to be a WhatsNewActivity.
      injected = true;
      ((WhatsNewActivityInjector) generatedComponent()).injectWhatsNew((WhatsNewActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is built around the superclass default, which it receives as the fallback.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
