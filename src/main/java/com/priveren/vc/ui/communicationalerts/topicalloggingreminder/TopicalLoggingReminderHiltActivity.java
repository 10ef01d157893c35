/*
 * Abstract base activity that lets Hilt inject TopicalLoggingReminderActivity. Its constructor
 * registers a listener that calls inject() once a context is available. inject() reads the
 * component through the lazily created manager, casts it to TopicalLoggingReminderInjector and
 * passes this instance as TopicalLoggingReminderActivity. The injected flag allows only one
 * injection per instance, and view models come from Hilt's activity factory with the inherited
 * factory as fallback.
 */
package com.priveren.vc.ui.communicationalerts.topicalloggingreminder;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class TopicalLoggingReminderHiltActivity<VM extends BaseViewModel> extends BaseActivity<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  TopicalLoggingReminderHiltActivity() {
    super();
    setupInjection();
  }

  private void setupInjection() {
    // Injects dependencies once a context is available.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Protected so a subclass can supply a different manager; getComponentManager calls it at most
   * once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((TopicalLoggingReminderInjector) generatedComponent()).injectTopicalLoggingReminder((TopicalLoggingReminderActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
