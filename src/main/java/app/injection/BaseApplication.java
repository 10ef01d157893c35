/*
 * An application base class that builds the app-wide Hilt component on demand and injects the
 * concrete VCApplication from it once, at the start of onCreate.
 */
package app.injection;

import android.app.Application;

import com.priveren.vc.VCApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Wraps a supplier that builds AppComponent around an ApplicationContextModule holding this
     * application. Hilt's ApplicationComponentManager calls get() on first request and then reuses
     * the result.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return AppComponent.builder()
                            .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this))
                            .build();
                }
            });
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ApplicationComponentManager getComponentManager() { return componentManager; }

    /**
     * The flag turns later calls into no-ops. The casts assume the component implements
     * ApplicationInjector and that this object is a VCApplication.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent()).injectApplication(
                    (VCApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs first, so a subclass that calls super.onCreate() before anything else can
        // read its injected fields right after.
        injectOnce();
        super.onCreate();
    }
}
