/*
 * Supplies Hilt injection to a data-binding activity. The constructor hooks a context-available
 * listener that runs inject(). inject() takes the component from the ActivityComponentManager,
 * which is created on first use, casts it to OffLabelDoseLockoutInfoActivityInjector and injects
 * this activity once. ViewModel creation uses a default factory from Hilt's helper, which is given
 * this activity and the superclass factory.
 */
package com.priveren.vc.ui.dashboard.offlabeldoselockoutinfo;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingActivity;
import com.priveren.vc.common.base.BaseViewModel;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class OffLabelDoseLockoutInfoBaseActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB,VM> implements GeneratedComponentManager<Object> {

    /**
     * Assigned a single time under componentManagerLock yet read outside it; volatile ensures
     * readers see the fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    OffLabelDoseLockoutInfoBaseActivity() {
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
     * Double-checked locking: the first check avoids the lock once the manager is set, and the
     * second stops concurrent callers from each creating one.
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
     * Invoked only from getComponentManager and at most once per instance; a subclass can override
     * it to return a different manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag is set before the component call, so a later or reentrant call does nothing and
     * injection never runs twice.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((OffLabelDoseLockoutInfoActivityInjector) generatedComponent()).inject((OffLabelDoseLockoutInfoActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
