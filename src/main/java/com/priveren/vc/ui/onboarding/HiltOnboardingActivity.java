/*
 * Adds Hilt injection to a data-binding activity. The constructor registers a context-available
 * listener, and when it fires, OnboardingActivity fields are injected through an activity
 * component created lazily. The activity's view-model factory is wrapped by Hilt and delegates to
 * the inherited one.
 */
package com.priveren.vc.ui.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltOnboardingActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB, VM> implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only same-package classes can extend it. The listener has to be added
     * before onCreate for injection to happen.
     */
    HiltOnboardingActivity() {
        super();
        registerOnContextAvailableListener();
    }

    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // ComponentActivity calls this inside its onCreate, so fields are set before later
                // subclass code in onCreate.
                inject();
            }
        });
    }

    /**
     * Builds the manager once. The volatile read lets later calls skip the lock.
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * A second call does nothing once the flag is set. The cast requires this object to be an
     * OnboardingActivity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;

            ((OnboardingActivityInjector) generatedComponent()).inject(UnsafeCasts.<OnboardingActivity>unsafeCast(this));
       }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory handles any view model that Hilt does not supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
