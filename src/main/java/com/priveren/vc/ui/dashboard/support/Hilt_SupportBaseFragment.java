package com.priveren.vc.ui.dashboard.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingFragment;

/**
 * Base for the support fragment. It injects on attach and supplies a wrapped context and inflater
 * to its binding subclass.
 */
public abstract class Hilt_SupportBaseFragment<VB extends ViewDataBinding>
        extends BaseBindingFragment<VB>
        implements fg.b_2 {

    private ContextWrapper contextWrapper;
    private boolean disableGetContext;

    private volatile dagger.hilt.android.internal.managers.g_2 componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Builds the wrapper once, from the first non-null host context. Later calls keep that first
     * wrapper.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper =
                    dagger.hilt.android.internal.managers.g_2.b(super.getContext(), this);
            disableGetContext = zf.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking. The volatile field ensures a single manager instance across threads.
     */
    public final dagger.hilt.android.internal.managers.g_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.g_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.g_2(this);
    }

    /**
     * The guard keeps a second attach from injecting twice.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SupportFragmentInjector) v())
                    .injectSupportFragment((SupportFragment) fg.d_2.a(this));
        }
    }

    /**
     * Returns null while detached, unless the flag set in ensureContext allows handing back the
     * cached wrapper.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    /**
     * The clone lets views inflated by this fragment see the fragment's wrapped context.
     */
    @Override
    public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.g_2.c(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cg.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injection must follow super.onAttach, because the wrapper needs the host context set there.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final Object v() {
        return getComponentManager().v();
    }

    /**
     * Fails fast if a fragment that is already wrapped is attached to another activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment would come back attached to a different activity.
        ContextWrapper wrapper = contextWrapper;
        fg.c_2.d(wrapper == null
                || dagger.hilt.android.internal.managers.g_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
