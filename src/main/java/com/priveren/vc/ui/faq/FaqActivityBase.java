/*
 * Base activity for the FAQ screen, built on BaseActivity without a data binding type, that gets
 * its dependencies from Hilt. The constructor registers a listener that calls inject() when a
 * context becomes available. inject() uses the lazily created activity component, cast to
 * FaqActivityInjector, to fill in this instance as a FaqActivity. The same component manager
 * serves generatedComponent(), and the default view model factory is wrapped by Hilt's activity
 * factory.
 */
package com.priveren.vc.ui.faq;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FaqActivityBase<VM extends BaseViewModel> extends BaseActivity<VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, paired with componentLock below, so the manager is built once and safely published
     * to every thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    FaqActivityBase() {
        setupInjection();
    }

    // Injects dependencies as soon as the activity has a context.
    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Runs on each context-available callback; inject() ignores every call after the
                // first.
                FaqActivityBase.this.inject();
            }
        });
    }

    /**
     * The lock is taken only while the manager is still null, so normal calls after creation cost
     * just one volatile read.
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
            // The flag is marked before calling the component, so nested or repeated calls never
            // inject twice.
            injected = true;
            ((FaqActivityInjector) generatedComponent()).injectActivity((FaqActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback given to Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
