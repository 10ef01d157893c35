/*
 * Base activity that lets Hilt inject the instruction video screen. Construction registers a
 * context-available listener that calls inject(). inject() takes the activity component from the
 * lazily built component manager, casts it to WatchInstructionVideoActivityInjector and fills in
 * this instance, which must be a WatchInstructionVideoActivity. The injected flag keeps that to
 * one call per instance, and getDefaultViewModelProviderFactory() also passes through Hilt's
 * activity factory.
 */
package com.priveren.vc.ui.dashboard.watchinstructionvideo;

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

public abstract class WatchInstructionVideoActivityBase<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that readers outside the lock never see a partly built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    WatchInstructionVideoActivityBase() {
        setupInjection();
    }

    // Injects dependencies as soon as the activity has a context.
    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                WatchInstructionVideoActivityBase.this.inject();
            }
        });
    }

    /**
     * Only the first caller creates the manager inside componentLock. The second null check stops
     * a thread that waited on the lock from replacing the manager another thread just set.
     */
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

    /**
     * Protected so a subclass can supply its own manager; getComponentManager() still calls it at
     * most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the cast and the injection call, so a failure here leaves the
            // instance marked as injected and later callbacks skip injection.
            injected = true;
            ((WatchInstructionVideoActivityInjector) generatedComponent()).injectActivity((WatchInstructionVideoActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Every call returns the component held by the single component manager, which the
        // injector cast in inject() relies on.
        return getComponentManager().generatedComponent();
    }
}
