/*
 * Adds Hilt injection to a data-binding activity. Its constructor registers a context-available
 * listener that injects VerticalStackSymptomActivity fields through an activity component built
 * lazily on first use. View-model creation is also routed through Hilt, with the inherited factory
 * kept as the fallback.
 */
package com.priveren.vc.ui.mysymptom.layout.verticalstack;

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

public abstract class HiltVerticalStackSymptomActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB, VM> implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can subclass it. Registering here, before
     * onCreate, lets the listener fire on the first create.
     */
    HiltVerticalStackSymptomActivity() {
        super();
        registerOnContextAvailableListener();
    }

    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // ComponentActivity dispatches these listeners inside its onCreate, so the fields
                // are injected before subclass code that runs after super.onCreate.
                inject();
            }
        });
    }

    /**
     * Double-checked locking on a volatile field: the manager is built once even if several
     * threads race, and later reads skip the lock.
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
     * The flag is set before the cast call, so a second context-available dispatch does nothing.
     * The cast assumes this object is a VerticalStackSymptomActivity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;

            ((VerticalStackSymptomActivityInjector) generatedComponent()).inject(UnsafeCasts.<VerticalStackSymptomActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the superclass factory, so only view models known to Hilt come from the
        // component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
