/*
 * Abstract base for SignInActivity that attaches a Hilt activity component and injects the
 * activity's members. The constructor registers a listener that calls inject when the activity's
 * context becomes available; inject then casts the component from componentManager() to
 * SignInActivityInjector and hands it this activity once. The component manager is built lazily
 * under a lock, and ViewModels come from a factory built by DefaultViewModelFactories.
 */
package com.priveren.vc.ui.signin;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Only SignInActivity instances can be injected, since inject casts this to that type.
 */
public abstract class BaseSignInActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB,VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;


    private final Object componentManagerLock = new Object();
    // Guards against injecting multiple times.
    private boolean injected = false;


    // Injects this activity's members once.
    protected void inject() {
        if (!injected) {
            // Set before injecting, so a second call does nothing and a failed injection is not
            // retried.
            injected = true;
            ((SignInActivityInjector) generatedComponent()).inject((SignInActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field: the first test skips the lock once set,
        // the second prevents two managers from racing threads.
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
     * Creates the component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses getActivityFactory here, unlike the fragments, which call getFragmentFactory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * Package-private, so only classes in this package can extend it; the callback is registered
     * once per instance, at construction.
     */
    BaseSignInActivity() {
        super();
        registerInjectionCallback();
    }

    // Injects once a context becomes available.
    private void registerInjectionCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Runs when the context first becomes available, so members are set before code
                // that runs after that point uses them.
                inject();
            }
        });
    }

}
