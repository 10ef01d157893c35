/*
 * Connects the web enrollment activity to Hilt. The constructor registers a context-available
 * listener that injects the activity once. The ActivityComponentManager behind
 * generatedComponent() is created lazily and kept for the instance's life. View models from
 * getDefaultViewModelProviderFactory() resolve through that component. inject() passes this as a
 * WebEnrollmentActivity, so the concrete subclass must be one.
 */
package com.priveren.vc.ui.onboarding.webenrollment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WebEnrollmentActivityBase<VM extends BaseViewModel> extends BaseActivity<VM> implements GeneratedComponentManager<Object> {

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it. The listener is added
     * here, so it is in place before onCreate.
     */
    WebEnrollmentActivityBase() {
        super();

        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // ComponentActivity dispatches this in its onCreate, so fields are injected once
                // the subclass calls super.onCreate().
                inject();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so concurrent first calls build a single manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        // Guards against a second context-available dispatch. The flag is set before the call, so
        // a failed injection is not retried.
        if (!injected) {
            injected = true;
            ((WebEnrollmentInjector) generatedComponent()).injectWebEnrollmentActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
