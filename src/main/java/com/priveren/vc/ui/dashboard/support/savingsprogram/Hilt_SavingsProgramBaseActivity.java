package com.priveren.vc.ui.dashboard.support.savingsprogram;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingActivity;
import com.priveren.vc.common.base.BaseViewModel;

/**
 * Base for the savings program activity. It wires dependency injection into the activity before
 * subclasses use any injected field.
 */
public abstract class Hilt_SavingsProgramBaseActivity<
        VB extends ViewDataBinding,
        VM extends BaseViewModel>
        extends BaseBindingActivity<VB, VM>
        implements fg.b_2 {

    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Registering in the constructor guarantees the listener exists before the activity receives
     * its first context.
     */
    Hilt_SavingsProgramBaseActivity() {
        _internalCallOnCreate();
    }

    private void _internalCallOnCreate() {
        // Injection runs as soon as the activity has a context.
        L(
                new d.b_2() {
                    @Override
                    public void a(Context context) {
                        inject();
                    }
                });
    }

    /**
     * Double-checked locking. The volatile field plus the lock ensure that only one component
     * manager is ever created, even when several threads race here.
     */
    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    /**
     * The flag makes repeated calls harmless, so members are injected at most once per instance.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SavingsProgramActivityInjector)(v()))
                    .injectSavingsProgramActivity((SavingsProgramActivity) fg.d_2.a(this));
        }
    }

    /**
     * Wraps the default factory so view models can also receive injected dependencies.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cg.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final Object v() {
        return getComponentManager().v();
    }
}
