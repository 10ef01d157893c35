/*
 * Adds Hilt injection to a data-binding activity. A listener registered in the constructor fires
 * when the context becomes available and injects NotificationsActivity fields through an activity
 * component that is built on first use. The default view-model factory is wrapped by Hilt, with
 * the inherited factory as fallback.
 */
package com.priveren.vc.ui.notifications;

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

public abstract class HiltNotificationsActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB, VM> implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Package-private constructor: subclasses must live in this package. Registering the listener
     * here guarantees it exists before onCreate dispatches it.
     */
    HiltNotificationsActivity() {
        super();
        registerOnContextAvailableListener();
    }

    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Runs during ComponentActivity's onCreate, before subclass code that follows
                // super.onCreate.
                inject();
            }
        });
    }

    /**
     * A volatile field with double-checked locking yields a single manager under concurrent first
     * calls.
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
     * The flag makes repeat dispatches harmless. The cast assumes this object is a
     * NotificationsActivity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;

            ((NotificationsActivityInjector) generatedComponent()).inject(UnsafeCasts.<NotificationsActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models that Hilt does not provide are created by the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
