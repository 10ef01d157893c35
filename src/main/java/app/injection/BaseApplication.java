package app.injection;

import android.app.Application;

import com.priveren.vc.VCApplication;

import dagger.hilt.android.internal.managers.d_2;
import dagger.hilt.android.internal.managers.f_2;

public abstract class BaseApplication extends Application implements fg.b_2 {
    /**
     * The component is only built when the manager first asks the supplier, so nothing is built
     * while fields are being initialised.
     */
    private final d_2 componentManager = new d_2(
            new f_2() {
                @Override
                public Object get() {
                    return AppComponent.builder()
                            .applicationContextModule(new dg.a_2(BaseApplication.this))
                            .build();
                }
            });
    /**
     * Guards injectOnce so the application instance is injected at most once.
     */
    private boolean injected = false;

    @Override
    public final Object v() {
        return getComponentManager().v();
    }

    public final d_2 getComponentManager() { return componentManager; }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a repeated call during injection does not
            // inject again.
            injected = true;
            ((ApplicationInjector) v()).injectApplication(
                    (VCApplication) fg.d_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so injected fields are already set when the rest of
        // startup runs.
        injectOnce();
        super.onCreate();
    }
}
