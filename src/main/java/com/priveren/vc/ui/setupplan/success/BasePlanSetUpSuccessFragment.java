/*
 * Abstract base for PlanSetUpSuccessFragment that sets up a Hilt fragment component and injects
 * the fragment's members. Each onAttach overload calls initComponentContext, which creates the
 * context wrapper once, then inject, which casts the component to PlanSetUpSuccessFragmentInjector
 * and passes this fragment. getContext returns the stored wrapper, and onGetLayoutInflater clones
 * the inflater with a fresh wrapper. The component manager is created on first use under a lock,
 * and a repeat attach must come from the same activity.
 */
package com.priveren.vc.ui.setupplan.success;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * inject casts this to PlanSetUpSuccessFragment, so a subclass of any other type fails with
 * ClassCastException on attach.
 */
public abstract class BasePlanSetUpSuccessFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {


    // Holds the ContextWrapper around the context this fragment is attached to; it is what
    // getContext() returns.
    private ContextWrapper componentContext;
    private boolean disableGetContextFallback;
    /**
     * volatile so a manager created on one thread is seen fully built by the unlocked read in
     * componentManager() on another.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private void initComponentContext() {
        if (componentContext == null) {
            // Runs only while the field is null; later attaches keep this first wrapper and the
            // flag read with it.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {
        // Once the manager exists, calls return without locking; only the first callers contend
        // for the lock.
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
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    // Guards against injecting multiple times.
    private boolean injected = false;


    // Injects this fragment's members once.
    protected void inject() {
        if (!injected) {
            // Flag set before injecting, so members are injected at most once even when both
            // onAttach overloads run or the injection throws.
            injected = true;
            ((PlanSetUpSuccessFragmentInjector) generatedComponent()).inject(
                    (PlanSetUpSuccessFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is false, so a null context gives null; after attach
        // with the fallback off, the first wrapper is returned.
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models are resolved through the DefaultViewModelFactories helper
        // rather than the plain default.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Wraps this call's inflater, not the stored wrapper, so the clone is tied to this
        // fragment while the parent inflater is untouched.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before initComponentContext, so it is null on the first attach and the check then
        // passes.
        ContextWrapper wrapper = componentContext;
        // Fails when the fragment is attached again to a different activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // On a repeat attach to the same activity this keeps the existing wrapper.
        initComponentContext();
        inject();
    }
}
