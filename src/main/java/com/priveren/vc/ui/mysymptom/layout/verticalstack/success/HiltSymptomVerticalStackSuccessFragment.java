/*
 * Provides Hilt injection for a data-binding fragment that extends BaseBindingFragment directly.
 * On attach it builds a context wrapper once, records the get-context flag, and injects
 * SymptomVerticalStackSuccessFragment fields through a fragment component created on demand. The
 * overridden getContext and layout inflater hand out that wrapper so code in the fragment reaches
 * the same component. View models go through a Hilt-wrapped factory.
 */
package com.priveren.vc.ui.mysymptom.layout.verticalstack.success;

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
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSymptomVerticalStackSuccessFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    private ContextWrapper baseContext;

    /**
     * Captured with the wrapper on the first attach. It stays false until then, so getContext
     * returns null before any attach.
     */
    private boolean disableGetContextFix;

    /**
     * Lazily created under componentManagerLock. The volatile field makes the unlocked first check
     * see a complete object.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Makes inject idempotent. It is needed because both onAttach overloads run injection.
     */
    private boolean injected = false;

    private void injectIfNeeded() {
        // Creates the wrapper only once per instance. A null framework context here would produce
        // a wrapper around null, so callers reach it only after attach or after the flag is set.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    /**
     * Relies on the component implementing SymptomVerticalStackSuccessFragmentInjector and on this
     * object being a SymptomVerticalStackSuccessFragment.
     */
    protected void inject() {
        if (!injected) {
            injected = true;

            ((SymptomVerticalStackSuccessFragmentInjector) generatedComponent()).inject(UnsafeCasts.<SymptomVerticalStackSuccessFragment>unsafeCast(this));
       }
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null. With the flag false the method
        // returns null; with the flag true it returns the wrapper cached on the first attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        injectIfNeeded();

        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's wrapper supplies view models from the component and passes other requests to the
        // superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both calls do nothing when super.onAttach already reached onAttach(Activity) and
        // injected.
        injectIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Views inflated with this clone get a context tied to this fragment, not the bare host
        // context.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

        return inflater;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Read before injectIfNeeded can fill it. A null value means a first attach; otherwise the
        // wrapper's activity must be the one passed in.
        ContextWrapper baseContext = this.baseContext;
        Preconditions.checkState(
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        injectIfNeeded();

        inject();
    }
}
