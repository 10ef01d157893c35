/*
 * Connects the consent fragment to Hilt. It wraps the host context for getContext() and for view
 * inflation, builds the fragment's component lazily, and injects the fragment at most once on
 * attach. Both onAttach overloads create the wrapper first and then call inject(), and the view
 * model factory uses the same component. inject() hands this over as a TouPrivacyConsentFragment,
 * so the concrete subclass must be that type.
 */
package com.priveren.vc.ui.onboarding.termsandprivacy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.ui.legal.BaseConsentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TouPrivacyConsentFragmentBase extends BaseConsentFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once from the first host context seen. onAttach(Activity) compares its activity with
     * any later one.
     */
    private ContextWrapper contextWrapper;
    /**
     * Hilt's FragmentGetContextFix flag for the host context. When true, getContext() still
     * returns the wrapper after the superclass context becomes null.
     */
    private boolean useContextFallback;

    /**
     * Volatile so that threads reading it outside the lock see a completely constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Never reset, so repeated attaches do not inject twice.
     */
    private boolean injected = false;

    private void ensureContext() {
        // The guard makes the first call decide both fields; later calls keep the wrapper built
        // from the original host context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked inside the lock so two concurrent first callers end up sharing a
                // single manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this; getComponentManager() calls it at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so an exception from the injector leaves the fragment marked
            // and it is not injected again.
            injected = true;
            ((TouPrivacyConsentInjector) generatedComponent()).injectTouPrivacyConsentFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null when detached unless the fallback flag is set. The flag is only true after
        // ensureContext() ran, so the wrapper is already present.
        if (super.getContext() == null && !useContextFallback) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory, so view models resolve through
        // this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper exists before injection starts.
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper tied to this fragment.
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
        // Reads the field because getContext() would create a wrapper from the new activity and
        // hide the mismatch. First attach passes because the field is null. A later attach passes
        // only if it is to the same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
