/*
 * Gives the SettingsActivity subclass its injected dependencies. A component manager is built
 * lazily once per instance, its component is cast to SettingsActivityInjector, and that component
 * is handed this activity. ViewModel creation is routed through Hilt's default factories. The
 * constructor registers the injection callback, so injection happens during creation without
 * subclass code calling it.
 */
package com.priveren.vc.ui.dashboard.settings;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingActivity;
import com.priveren.vc.common.base.BaseViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingsBaseActivity<
        VB extends ViewDataBinding,
        VM extends BaseViewModel>
        extends BaseBindingActivity<VB, VM>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a thread that finds it non-null without taking the lock sees a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it; the listener has to be in
     * place before the activity receives its context.
     */
    Hilt_SettingsBaseActivity() {
        _internalCallOnCreate();
    }

    private void _internalCallOnCreate() {
        // Injection runs as soon as the activity has a context.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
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
        // Runs once per instance; either cast throws ClassCastException if this is not a
        // SettingsActivity or the component does not implement the injector interface.
        if (!injected) {
            injected = true;
            ((SettingsActivityInjector)(generatedComponent())).injectSettingsActivity((SettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
