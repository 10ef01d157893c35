package app.injection;

import com.priveren.vc.VCApplication;

/**
 * Injects dependencies into the {@code VCApplication} instance.
 */
public interface ApplicationInjector {
    /**
     * Assigns the injected dependencies to the given application instance.
     */
    void injectApplication(VCApplication instance);
}
