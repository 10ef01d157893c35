/*
 * Gives a data-binding fragment Hilt field injection for ViewPhotoFragment. Attaching creates a
 * context wrapper and reads the get-context flag once, then injects through a fragment component
 * built lazily. getContext, the layout inflater and the view-model factory are all routed through
 * Hilt, so code inside and below this fragment resolves dependencies from its component.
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

public abstract class HiltViewPhotoFragment<VB extends ViewDataBinding> extends SymptomVerticalStackBaseFragment<VB> implements GeneratedComponentManager<Object> {
    private ContextWrapper baseContext;

    /**
     * False until the first wrapper is built. After that it decides whether a detached fragment
     * reports null or its cached wrapper.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile and guarded by componentManagerLock below, so at most one manager is created per
     * fragment.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards against double injection, because both onAttach overloads call inject for the same
     * attach.
     */
    private boolean injected = false;

    private void injectIfNeeded() {
        // Only the first call creates the wrapper. A later attach to another activity would
        // otherwise keep a stale wrapper, and the check in onAttach(Activity) rejects that case.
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
     * Expects the generated component to implement ViewPhotoFragmentInjector and this object to be
     * a ViewPhotoFragment. The flag flips first, so a failure here is not retried.
     */
    protected void inject() {
        if (!injected) {
            injected = true;

            ((ViewPhotoFragmentInjector) generatedComponent()).inject(UnsafeCasts.<ViewPhotoFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When the framework context is null and the fix is on, the method reports null. When the
        // fix is off, it falls through and returns the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        injectIfNeeded();

        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is kept as the delegate for view models that Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // By this point onAttach(Activity) may already have run inside super.onAttach, in which
        // case both calls below do nothing.
        injectIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Wrapping the inflater's own context ties views created from this inflater to the
        // fragment's component.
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

        // Captured before injectIfNeeded, so the first attach sees null and passes. A retained
        // fragment moved to a new activity fails the state check.
        ContextWrapper baseContext = this.baseContext;
        Preconditions.checkState(
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        injectIfNeeded();
        inject();
    }
}
