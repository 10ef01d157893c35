/*
 * Adds Hilt field injection and a Hilt view-model factory to a data-binding fragment. Attachment
 * drives the whole flow. Either onAttach overload builds a context wrapper once and reads the
 * get-context flag. It then injects the SymptomVerticalStackFragment fields through a fragment
 * component that is created lazily. getContext and onGetLayoutInflater hand out wrapped contexts,
 * so callers and inflated views reach this fragment's component instead of the raw host context.
 */
package com.priveren.vc.ui.mysymptom.layout.verticalstack;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSymptomVerticalStackFragment<VB extends ViewDataBinding> extends SymptomVerticalStackBaseFragment<VB> implements GeneratedComponentManager<Object> {
    private ContextWrapper baseContext;

    /**
     * Read once, together with the wrapper. While it is false, getContext returns null whenever
     * the framework context is null, even if a wrapper was cached.
     */
    private boolean disableGetContextFix;

    /**
     * Built lazily with double-checked locking. The volatile field lets threads that skip the lock
     * see a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the component call, so repeated attaches and the two onAttach overloads inject at
     * most once per instance.
     */
    private boolean injected = false;

    private void injectIfNeeded() {
        // The wrapper and the flag are computed on the first call only, and later calls keep them.
        // This is why onAttach(Activity) checks that the activity has not changed.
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

    /**
     * Protected so a subclass can supply its own manager. It is called at most once, from
     * componentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Casts the component to the injector interface and this object to
     * SymptomVerticalStackFragment. It assumes the component implements that interface and that
     * the runtime object has that type.
     */
    protected void inject() {
        if (!injected) {
            injected = true;

            ((SymptomVerticalStackFragmentInjector) generatedComponent()).inject(UnsafeCasts.<SymptomVerticalStackFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: before the first attach the flag is still false and super.getContext() is null,
        // so the method returns null without building a wrapper. With the flag set, a detached
        // fragment keeps returning its cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        injectIfNeeded();

        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the inherited factory, so Hilt-provided view models come from the component
        // and all others fall back to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        injectIfNeeded();

        // If super.onAttach already ran onAttach(Activity), the injected flag makes this call a
        // no-op.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // The clone carries a wrapper bound to this fragment, so views inflated through it can
        // reach the fragment's component.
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

        // The old wrapper is copied before injectIfNeeded runs. On the first attach it is null and
        // the check passes; a re-attach to a different activity fails it.
        ContextWrapper baseContext = this.baseContext;
        Preconditions.checkState(
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        injectIfNeeded();
        inject();
    }
}
