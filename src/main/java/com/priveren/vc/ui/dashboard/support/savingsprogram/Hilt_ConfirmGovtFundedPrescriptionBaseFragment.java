/*
 * Gives ConfirmGovtFundedPrescriptionFragment, a data-binding fragment, its injected dependencies.
 * The first attach wraps the host context through FragmentComponentManager, and the manager is
 * created lazily under a lock. The manager's component is cast to
 * ConfirmGovtFundedPrescriptionInjector and injects this fragment exactly once. getContext and the
 * layout inflater return the wrapped context so component lookups made through it land on this
 * fragment.
 */
package com.priveren.vc.ui.dashboard.support.savingsprogram;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ConfirmGovtFundedPrescriptionBaseFragment<VB extends ViewDataBinding>
        extends BaseBindingFragment<VB>
        implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    /**
     * Taken from the first attached context alongside the wrapper; when true, getContext skips its
     * null check and returns the stored wrapper.
     */
    private boolean disableGetContext;

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    private void ensureContext() {
        // Guarded by the null check so repeated attaches reuse the first wrapper and flag; it
        // depends on super.getContext() being non-null, hence it runs after super.onAttach.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // The flag makes repeated calls no-ops, since onAttach(Context) reaches onAttach(Activity)
        // through the framework and both call here; a ClassCastException follows if this is not
        // the expected fragment subclass.
        if (!injected) {
            injected = true;
            ((ConfirmGovtFundedPrescriptionInjector)
                    generatedComponent())
                    .injectConfirmGovtFundedPrescription(
                            (ConfirmGovtFundedPrescriptionFragment) UnsafeCasts.unsafeCast(this)
                    );
        }
    }

    @Override
    public Context getContext() {
        // Example: before attach, super.getContext() is null and the flag is false, so null is
        // returned; after a detach with the flag set, the old wrapper is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a context wrapped around both the inflater and this fragment, so
        // inflated views resolve the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment would come back attached to a different activity.
        ContextWrapper wrapper = contextWrapper;
        // Passes when no wrapper exists yet or the wrapper's activity is identical to the one now
        // attaching; any other activity makes checkState throw.
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
