package com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingFragment;

import fg.c_2;
import fg.d_2;

/**
 * Base for the sharps disposal request fragment; it wraps the context, creates the component
 * manager lazily and injects once.
 */
public abstract class SharpsDisposalRequestFragmentBase<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements fg.b_2 {
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    private volatile dagger.hilt.android.internal.managers.g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    // Wraps the attached context once so that injection uses the fragment's component.
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.g_2.b(super.getContext(), this);
            hasHiltContext = zf.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking; the volatile field publishes the manager safely, and at most one is
     * created.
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
     * The flag stops a second onAttach overload from injecting a second time.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SharpsDisposalRequestFragmentInjector) v()).injectFragment((SharpsDisposalRequestFragment) d_2.a(this));
        }
    }

    /**
     * Returns null before attach unless the context flag was set; otherwise it returns the
     * wrapper, not the raw context.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cg.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Wrap before inject, because injection may read getContext().
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    /**
     * The inflater is cloned so that views inflated by this fragment see the wrapped context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.g_2.c(layoutInflater, this));
    }

    @Override
    public final Object v() {
        return getComponentManager().v();
    }

    /**
     * Fails if the fragment is attached again to a different activity than the one it was first
     * wrapped with.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        c_2.d(contextWrapper == null || dagger.hilt.android.internal.managers.g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
