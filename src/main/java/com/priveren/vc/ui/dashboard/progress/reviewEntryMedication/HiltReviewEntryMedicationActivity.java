/*
 * Injects the members of ReviewEntryMedicationActivity once, on top of a data-binding base
 * activity. The constructor registers a context-available listener that calls inject(). inject()
 * casts the component from the lazily created ActivityComponentManager to
 * ReviewEntryMedicationActivityInjector and passes this activity as a
 * ReviewEntryMedicationActivity. After the first run the injected flag makes inject() a no-op. The
 * default ViewModel factory goes through Hilt's activity factory.
 */
package com.priveren.vc.ui.dashboard.progress.reviewEntryMedication;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltReviewEntryMedicationActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager published by one thread is seen whole by an unlocked read in another.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so re-entry or a second trigger does not inject twice.
   */
  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can call it.
   */
  HiltReviewEntryMedicationActivity() {
    // Register an OnContextAvailableListener to inject the generated component before anything else. This ensures that
    // @Inject fields are available in super class lifecycle like Activity.onCreate()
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
   * Double-checked: callers skip the lock once the field is set, and the re-check under
   * componentManagerLock stops duplicate creation on concurrent first use.
   */
  public final ActivityComponentManager componentManager() {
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
   * Overridable factory hook, called at most once per activity by componentManager().
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ReviewEntryMedicationActivityInjector) generatedComponent()).inject((ReviewEntryMedicationActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so ViewModels fetched without an explicit factory can be built
    // by Hilt with injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
