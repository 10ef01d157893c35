/*
 * Injects the members of ConfirmDuplicateEntryActivity once, on top of a data-binding base
 * activity. The constructor registers a listener that runs inject() when a context first becomes
 * available. inject() obtains the component through the lazily created ActivityComponentManager
 * and casts it to ConfirmDuplicateEntryActivityInjector. It passes this activity cast to
 * ConfirmDuplicateEntryActivity. The injected flag makes further calls return at once. The default
 * ViewModel factory is routed through Hilt's activity factory.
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

public abstract class HiltConfirmDuplicateEntryActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked read in componentManager() never sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped to true before the injector runs, so any second call to inject() skips the work.
   */
  private boolean injected = false;

  /**
   * Package-private, which limits subclasses to this package.
   */
  HiltConfirmDuplicateEntryActivity() {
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
   * The outer null check avoids locking once a manager exists; the inner one under
   * componentManagerLock keeps two threads racing on first use from creating two managers.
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
   * Overridable creation hook; componentManager() calls it at most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ConfirmDuplicateEntryActivityInjector) generatedComponent()).inject((ConfirmDuplicateEntryActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass factory as the fallback while letting Hilt's activity factory create
    // ViewModels that need injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
