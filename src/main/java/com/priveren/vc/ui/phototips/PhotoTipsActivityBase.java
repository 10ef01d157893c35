/*
 * Lets the photo tips activity receive Hilt injection. The constructor adds a context-available
 * listener that calls inject(), which runs at most once per instance. The ActivityComponentManager
 * behind generatedComponent() is built lazily on first use and also feeds the view model factory.
 * inject() hands this over as a PhotoTipsActivity, so the concrete subclass must be that type.
 */
package com.priveren.vc.ui.phototips;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseActivity;
import com.priveren.vc.common.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PhotoTipsActivityBase<VM extends BaseViewModel> extends BaseActivity<VM> implements GeneratedComponentManager<Object> {

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Package-private; registering here ensures the listener exists before onCreate is reached.
     */
    PhotoTipsActivityBase() {
        super();

        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Fires from ComponentActivity.onCreate, so injection is done once the subclass
                // has called super.onCreate().
                inject();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Second null check under the lock so only one manager is ever created.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        // Prevents double injection. Because the flag is set before the call, an exception is not
        // followed by a retry.
        if (!injected) {
            injected = true;
            ((PhotoTipsInjector) generatedComponent()).injectPhotoTipsActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models go through Hilt's activity factory, with the superclass factory as delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
