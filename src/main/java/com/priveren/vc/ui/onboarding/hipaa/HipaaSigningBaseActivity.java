/*
 * Adds Hilt field injection to a data-binding activity whose concrete type must be
 * HipaaSigningActivity. A listener registered in the constructor injects when the context becomes
 * available, taking the component from a lazily created activity component manager that
 * generatedComponent also uses. Hilt's activity factory wraps the default view model factory.
 */
package com.priveren.vc.ui.onboarding.hipaa;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingActivity;
import com.priveren.vc.common.base.BaseViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HipaaSigningBaseActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB, VM> implements GeneratedComponentManager<Object> {

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it; registering here makes
     * injection run during onCreate, before a subclass's code that follows super.onCreate.
     */
    HipaaSigningBaseActivity() {
        addContextAvailableListener();
    }

    private void addContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    /**
     * Double-checked locking on componentLock; the volatile field makes the published manager
     * visible to other threads, and createActivityComponentManager is the hook subclasses may
     * override.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createActivityComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the call, so a repeated context callback does nothing and a
            // failed injection is not retried; the component must implement
            // HipaaSigningActivityComponent or the cast throws.
            injected = true;
            ((HipaaSigningActivityComponent) generatedComponent()).injectHipaaSigningActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }
}
