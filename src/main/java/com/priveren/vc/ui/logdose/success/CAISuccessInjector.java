package com.priveren.vc.ui.logdose.success;

/**
 * Implemented by the component returned from generatedComponent(); the base fragment casts to it.
 */
public interface CAISuccessInjector {
    /**
     * Injects the dependencies into the given fragment.
     *
     * @param caiSuccessFragment - Injection context.
     */
    void inject(CAISuccessFragment caiSuccessFragment);
}
