/*
 * Adds Hilt injection to a data-binding activity. The constructor registers a context-available
 * listener whose callback runs inject(). inject() takes the component from the lazily built
 * ActivityComponentManager, casts it to InjectionSupportActivityInjector and passes this activity
 * in. The injected flag limits that to one run. The default ViewModel factory comes from Hilt's
 * helper, which is given this activity and the superclass factory.
 */
package com.priveren.vc.ui.dashboard.injectionsupport;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingActivity;
import com.priveren.vc.common.base.BaseViewModel;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectionSupportBaseActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB,VM> implements GeneratedComponentManager<Object> {
    /**
     * Assigned once under componentManagerLock but read without it; volatile makes a manager built
     * on one thread fully visible on the others.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    InjectionSupportBaseActivity() {
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection runs once the activity's context becomes available.
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner recheck stops two racing threads from each building one.
     */
    public final ActivityComponentManager getComponentManager() {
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
     * Creates a new component manager
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects this activity; only the first call has an effect.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((InjectionSupportActivityInjector) generatedComponent())
                    .inject((InjectionSupportActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
