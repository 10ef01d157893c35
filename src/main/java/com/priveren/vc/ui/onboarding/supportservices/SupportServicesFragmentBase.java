/*
 * Hooks a data-binding fragment into Hilt. It wraps the host context so that getContext() and
 * inflated views resolve through this fragment's component, which is created lazily on first
 * request. The fragment is injected at most once, when it attaches. Both onAttach overloads build
 * the wrapper and then inject, and the view model factory and layout inflater go through the same
 * component. inject() passes this as a SupportServicesFragment, so the concrete subclass must be
 * one.
 */
package com.priveren.vc.ui.onboarding.supportservices;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SupportServicesFragmentBase<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Built once by ensureContext() from the first host context and then kept. onAttach(Activity)
     * uses it to detect reattachment to a different activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Taken from Hilt's FragmentGetContextFix flag for the host context. When true, getContext()
     * keeps returning the wrapper after the fragment's own context becomes null.
     */
    private boolean useContextFallback;

    /**
     * Volatile so the double-checked creation in getComponentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Only ever set to true, so a later attach, or the second onAttach overload, skips injection.
     */
    private boolean injected = false;

    /**
     * Does nothing once the wrapper exists, so the first host context fixes both fields and later
     * calls, including those from getContext(), reuse them.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check under the lock: if two threads both saw null, only the first
                // creates the manager and the other returns that one.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory, called at most once per instance by getComponentManager().
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so if that call throws, inject() will not
            // try again.
            injected = true;
            ((SupportServicesInjector) generatedComponent()).injectSupportServicesFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Detached with the fallback off: return null as a plain fragment would.
        // useContextFallback can only be true after ensureContext() has run, so the fallback path
        // returns an already built wrapper.
        if (super.getContext() == null && !useContextFallback) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's fragment factory as its delegate, so view models
        // are created through this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before inject(), so the host context is captured by the time the
        // component is built.
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a context wrapper so that views inflated here see this
        // fragment's component rather than only the activity's.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper; // Use this.contextWrapper directly, not getContext()
        // getContext() would build a wrapper from the new context, making the check always pass. A
        // null field means a first attach. Otherwise the stored wrapper must belong to this same
        // activity, so a fragment reattached to a recreated activity fails here.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
