/*
 * Binds a fragment to a Hilt fragment component. Attach wraps the base context once and injects
 * once through CAISuccessInjector. The component manager is created on first use and shared by
 * generatedComponent, inject and the view model factory. getContext and onGetLayoutInflater expose
 * the wrapped context, so this fragment's lookups and inflated views resolve through its
 * component. Injection depends on attach having run, since only the onAttach overloads trigger it
 * here.
 */
package com.priveren.vc.ui.logdose.success;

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

public abstract class CAISuccessBaseFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    // Generated component reference.
    private volatile FragmentComponentManager componentManager;

    /**
     * Lock object reserved for getComponentManager's one-time creation.
     */
    private final Object lock = new Object();

    private ContextWrapper contextWrapper;

    /**
     * Read only by getContext: true keeps a cached wrapper available even when the fragment's base
     * context is gone.
     */
    private boolean isContextValid;

    // Boolean to remember whether the dependencies are already injected or not.
    private boolean injected = false;

    /**
     * The wrapper and flag are fixed at the first call that finds no wrapper, using the base
     * context present then.
     */
    private final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked creation: the volatile field lets the unlocked fast path see a fully built
     * manager, and the locked recheck prevents duplicates.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Guarded by the flag, so the onAttach(Activity) and onAttach(Context) paths together inject
     * only once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((CAISuccessInjector) generatedComponent()).inject((CAISuccessFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the base context is absent and the flag is false; any other case
        // yields the lazily built wrapper.
        if (super.getContext() == null && !isContextValid) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory lets the component create view models requested through this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists for a different activity, this check fails instead of
        // silently reusing a component tied to that activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Wrapper creation comes before inject so the component can be reached through a valid
        // context.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Re-homes the inflater on a component-backed wrapper so inflated views share the
        // fragment's injection scope.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
