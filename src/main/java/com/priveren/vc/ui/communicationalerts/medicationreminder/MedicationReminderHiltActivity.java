/*
 * Abstract base activity that lets Hilt inject the members of MedicationReminderActivity. The
 * constructor registers a context-available listener, and when it fires inject() gets the
 * component from the lazily built component manager, casts it to MedicationReminderInjector and
 * passes this instance cast to MedicationReminderActivity. The injected flag limits injection to
 * one run per instance, and the default ViewModel factory goes through Hilt with the inherited
 * factory as its fallback.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class MedicationReminderHiltActivity<VM extends BaseViewModel> extends BaseActivity<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Null until the first getComponentManager call; volatile so a manager set inside the lock is
   * seen by threads that never take the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  MedicationReminderHiltActivity() {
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MedicationReminderInjector) generatedComponent()).injectMedicationReminder((MedicationReminderActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
