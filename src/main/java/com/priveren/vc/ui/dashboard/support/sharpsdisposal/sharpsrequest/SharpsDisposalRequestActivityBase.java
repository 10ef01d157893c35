/*
 * Base activity that gives the sharps disposal request screen its dependencies through Hilt. The
 * constructor registers a listener, so inject() runs once the activity has a context. inject()
 * asks the lazily built activity component to fill in this instance. The instance must be a
 * SharpDisposalRequestActivity, because inject() casts this to that type. The component manager is
 * created at most once per instance, and both injection and the view model factory reach it
 * through generatedComponent().
 */
package com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest;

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

public abstract class SharpsDisposalRequestActivityBase<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in getComponentManager() sees a manager that another
     * thread has fully published.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    SharpsDisposalRequestActivityBase() {
        setupInjection();
    }

    // Injects dependencies as soon as the activity has a context.
    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                SharpsDisposalRequestActivityBase.this.inject();
            }
        });
    }

    /**
     * Double-checked locking: the first caller builds the manager under componentLock and later
     * callers skip the lock, so two racing threads still end up sharing one manager.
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated context callback, or a call after an
            // injection that threw, never reaches injectActivity a second time.
            injected = true;
            ((SharpDisposalRequestActivityInjector) generatedComponent()).injectActivity((SharpDisposalRequestActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass's default factory to Hilt's activity factory, and view models for
        // this activity are created through the returned factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
