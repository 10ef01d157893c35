/*
 * Makes the user information fragment injectable by Hilt. It wraps the host context for
 * getContext() and for inflation, creates the fragment component lazily, and injects at most once
 * when attached. Each onAttach overload first secures the wrapper, then injects, and view models
 * come through the same component. inject() passes this as a UserInformationFragment, so the
 * concrete subclass must be one.
 */
package com.priveren.vc.ui.onboarding.userinformation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class UserInformationFragmentBase extends BaseUserInformationFragment implements GeneratedComponentManager<Object> {
    /**
     * Kept from the first host context. onAttach(Activity) checks a new activity against it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Value of Hilt's FragmentGetContextFix flag. When true, getContext() keeps handing out the
     * wrapper after detach.
     */
    private boolean useContextFallback;

    /**
     * Volatile so the lock-free first read in getComponentManager() never sees a half-built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Only set to true, so injection happens on the first attach only.
     */
    private boolean injected = false;

    private void ensureContext() {
        // Later calls return immediately, so the first host context determines the wrapper and the
        // flag.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock keeps concurrent first calls from creating two
                // managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable; invoked at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag goes up before the call, so a throwing injector is not run a second time.
            injected = true;
            ((UserInformationInjector) generatedComponent()).injectUserInformationFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When detached and the fallback is off, behaves like a plain fragment and returns null.
        // The fallback can only be on after ensureContext(), so the wrapper is built.
        if (super.getContext() == null && !useContextFallback) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to the superclass factory through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created first, then the fields are injected.
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views a context bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper; // Use this.contextWrapper directly, not getContext()
        // Reads the field because getContext() would build a wrapper from the new activity and
        // always pass. A null field means this is the first attach. Otherwise the stored wrapper's
        // activity must be this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
