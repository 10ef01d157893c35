/*
 * Connects the carousel symptom update activity to Dagger Hilt. A listener added in the
 * constructor runs once a context is available; it casts the component from generatedComponent()
 * to UpdateCarouselSymptomsActivityInjector and injects the concrete
 * UpdateCarouselSymptomsActivity. The injected flag allows one injection per instance. The
 * component manager is created lazily with double-checked locking, and the default ViewModel
 * factory is wrapped by Hilt's activity factory.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class UpdateCarouselSymptomsBaseActivity<VM extends BaseViewModel>
    extends BaseActivity<VM> implements GeneratedComponentManager<Object> {
  // Component manager, created lazily
  private volatile ActivityComponentManager componentManager;
  // Lock so that the component manager is only created once.
  private final Object componentLock = new Object();
  /**
   * Set before the injector call and never cleared, so repeated
   * injectUpdateCarouselSymptomsActivity calls do nothing.
   */
  private boolean injected = false;

  /**
   * Package-private, limiting subclasses to this package. Registering at construction means the
   * listener is ready before the context becomes available.
   */
  UpdateCarouselSymptomsBaseActivity() {
    super();
    registerContextListener();
  }

  // Injects this activity once a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectUpdateCarouselSymptomsActivity();
      }
    });
  }

  /** Returns the component manager, creating it on first use. */
  public final ActivityComponentManager getComponentManager() {
    // Once the manager exists, the volatile read skips locking. The check inside the lock stops
    // two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * @return a new generated component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectUpdateCarouselSymptomsActivity() {
    if (!injected) {
      // Setting the flag before the injector call makes re-entry a no-op. The explicit cast throws
      // ClassCastException if this is not an UpdateCarouselSymptomsActivity.
      injected = true;
      ((UpdateCarouselSymptomsActivityInjector) generatedComponent()).injectUpdateCarouselSymptomsActivity((UpdateCarouselSymptomsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-aware ViewModels are built by Hilt's factory; all others are delegated to the
    // superclass factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the component manager via getComponentManager; later calls reuse it.
    return getComponentManager().generatedComponent();
  }
}
