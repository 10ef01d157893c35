package com.priveren.vc.ui.logdose.success;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingFragment;

import fg.b_2;
import fg.c_2;
import fg.d_2;

/**
 * Base for the CAI success fragment; it sets up the Hilt component and wrapped context and injects
 * once on attach.
 */
public abstract class CAISuccessBaseFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements b_2 {
    // Generated component reference.
    private volatile dagger.hilt.android.internal.managers.g_2 componentManager;

    private final Object lock = new Object();

    private ContextWrapper contextWrapper;

    private boolean isContextValid;

    // Boolean to remember whether the dependencies are already injected or not.
    private boolean injected = false;

    private final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.g_2.b(super.getContext(), this);
            // Kept so getContext still hands out the wrapper once the host context is gone.
            isContextValid = zf.a_2.a(super.getContext());
        }
    }

    public final dagger.hilt.android.internal.managers.g_2 getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking on a volatile field: at most one manager per fragment
            // instance.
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
    protected dagger.hilt.android.internal.managers.g_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.g_2(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the call, so injection happens once per instance even across several
            // onAttach calls.
            injected = true;
            ((CAISuccessInjector) v()).inject((CAISuccessFragment) d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Null only if there is no host context and it was never valid; otherwise the wrapper is
        // built lazily.
        if (super.getContext() == null && !isContextValid) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cg.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object v() {
        return getComponentManager().v();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again to an activity other than the wrapper's fails this check.
        c_2.d(contextWrapper == null || dagger.hilt.android.internal.managers.g_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Context is set up before injection because the component may depend on it.
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a clone bound to the wrapper so views get this fragment's context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.g_2.c(inflater, this));
    }
}
