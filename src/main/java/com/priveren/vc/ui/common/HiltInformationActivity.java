/*
 * Supplies InformationActivity's dependencies once a context exists. The constructor adds a
 * listener that calls inject(). inject() runs a single time and hands the activity to
 * InformationActivityInjector, taken from the activity component. That component comes from an
 * ActivityComponentManager that componentManager() creates on first use under a lock. The default
 * view-model factory is wrapped so view models come through the same component.
 */
package com.priveren.vc.ui.common;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;

public abstract class HiltInformationActivity<VM extends BaseViewModel> extends BaseActivity<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  HiltInformationActivity() {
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

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager(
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
    // Repeat calls return here, so fields are assigned only once per activity instance.
    if (injected) {
      return;
    }
    injected = true;
    ((InformationActivityInjector) generatedComponent()).inject((InformationActivity) dagger.hilt.internal.UnsafeCasts.<Object>unsafeCast(this));
  }

  private boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory and uses it as the delegate for view
    // models the component does not provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
