/*
 * Base fragment that injects the sharps disposal summary fragment through Hilt during attach. The
 * host context is wrapped once by the fragment component manager, and inject() then casts the
 * component to SharpsDisposalSummaryFragmentInjector. It uses that injector to fill in this
 * instance, which must be a SharpsDisposalSummaryFragment. getContext() and onGetLayoutInflater()
 * both expose wrapped contexts tied to the same component. The component manager, wrapper and
 * injected flag are never reset, so the fragment is expected to attach to only one activity.
 */
package com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpssummary;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SharpsDisposalSummaryFragmentBase<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    /**
     * Volatile so a manager built by one thread is seen fully constructed by the unlocked check in
     * getComponentManager().
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    // Wraps the attached context once so that injection uses the fragment's component.
    private void ensureContext() {
        if (contextWrapper == null) {
            // Built once and kept across detach and reattach, which is why onAttach(Activity)
            // checks that the activity has not changed.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SharpsDisposalSummaryFragmentInjector) generatedComponent()).injectFragment((SharpsDisposalSummaryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no attached context and hasHiltContext false, this returns null. Otherwise the
        // single wrapper from ensureContext() is returned, even when the fragment is no longer
        // attached.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // injected is set before the component call, so when onAttach(Activity) also runs, or the
        // fragment attaches again, injection is not repeated.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a fragment-scoped wrapper, so inflated views resolve against
        // this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A null field means the first attach. Any later attach must be to the activity found
        // behind the existing wrapper, or checkState fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
