package com.priveren.vc.ui.signin;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import fg.b_2;
import fg.d_2;

public abstract class BaseSignInActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB,VM> implements b_2 {

    /**
     * Volatile so the unsynchronized first check in componentManager() never sees a half-built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;


    private final Object componentManagerLock = new Object();
    // Guards against injecting multiple times.
    private boolean injected = false;


    // Injects this activity's members once.
    protected void inject() {
        // The callback may fire again for a later context; the flag keeps injection to one run per
        // instance.
        if (!injected) {
            injected = true;
            ((SignInActivityInjector) v()).inject((SignInActivity) d_2.a(this));
        }
    }

    /**
     * Returns the component manager, creating it on first use.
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

    /**
     * Creates the component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object v() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses cg.a_2.a here, unlike the fragments, which call cg.a_2.b.
        return cg.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }


    BaseSignInActivity() {
        super();
        // Registered in the constructor so the callback is in place before any context arrives;
        // registering later could miss the first one.
        registerInjectionCallback();
    }

    // Injects once a context becomes available.
    private void registerInjectionCallback() {
        L(new d.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

}
