/*
 * Connects the carousel symptom activity to Dagger Hilt. The constructor registers a listener
 * that, when the context becomes available, casts the component from generatedComponent() to
 * CarouselSymptomActivityInjector and injects the concrete CarouselSymptomActivity. The injected
 * flag permits only one injection per instance. The component manager is built lazily under a
 * lock, and ViewModels are created through Hilt's activity factory.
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

public abstract class CarouselSymptomBaseActivity<VM extends BaseViewModel>
    extends BaseActivity<VM> implements GeneratedComponentManager<Object> {
  // Component manager, created lazily
  private volatile ActivityComponentManager componentManager;
  // Lock so that the component manager is only created once.
  private final Object componentLock = new Object();
  /**
   * Raised before injection and never lowered, making further injectCarouselSymptomActivity calls
   * no-ops.
   */
  private boolean injected = false;

  /**
   * Package-private, so only same-package subclasses can extend it. The listener is registered
   * here so it exists before the context is attached.
   */
  CarouselSymptomBaseActivity() {
    super();
    registerContextListener();
  }

  // Injects this activity once a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectCarouselSymptomActivity();
      }
    });
  }

  /** Returns the component manager, creating it on first use. */
  public final ActivityComponentManager getComponentManager() {
    // The volatile read avoids the lock once a manager exists; the inner recheck keeps concurrent
    // callers from creating two.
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

  protected void injectCarouselSymptomActivity() {
    if (!injected) {
      // The flag is set first so a re-entrant call exits early. The explicit cast throws
      // ClassCastException unless this is a CarouselSymptomActivity.
      injected = true;
      ((CarouselSymptomActivityInjector) generatedComponent()).injectCarouselSymptomActivity((CarouselSymptomActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles the ViewModels it knows; the superclass factory, given as delegate,
    // handles the rest.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the manager through getComponentManager.
    return getComponentManager().generatedComponent();
  }
}
