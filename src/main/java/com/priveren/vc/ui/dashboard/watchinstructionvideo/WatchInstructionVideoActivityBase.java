package com.priveren.vc.ui.dashboard.watchinstructionvideo;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingActivity;
import com.priveren.vc.common.base.BaseViewModel;

/**
 * Base for the instruction video activity; it holds the component manager and performs one-time
 * member injection.
 */
public abstract class WatchInstructionVideoActivityBase<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB, VM> implements fg.b_2 {
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registration happens in the constructor so the listener exists before any context becomes
     * available.
     */
    WatchInstructionVideoActivityBase() {
        setupInjection();
    }

    // Injects dependencies as soon as the activity has a context.
    private void setupInjection() {
        L(new d.b_2() {
            @Override
            public void a(Context context) {
                WatchInstructionVideoActivityBase.this.inject();
            }
        });
    }

    /**
     * Double-checked locking; the volatile field publishes the manager safely, and at most one is
     * created.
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
     * The flag makes repeated calls no-ops, so members are injected once per instance.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((WatchInstructionVideoActivityInjector) v()).injectActivity((WatchInstructionVideoActivity) fg.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cg.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object v() {
        return getComponentManager().v();
    }
}
