package com.priveren.vc.nonsamd.ui.dashboard.injectionsupport;

import com.priveren.vc.common.manager.ImageAssetManager;
import javax.inject.Provider;

/**
 * Builds a new InjectionSupportVM from an asset manager and its configurator.
 */
public final class InjectionSupportVMFactory {

    /**
     * Creates and returns an instance of InjectionSupportVM.
     * @param assetManager An instance of ImageAssetManager.
     * @param injectionSupportConfigurator An instance of InjectionSupportConfigurator.
     * @return A new instance of InjectionSupportVM.
     */
    public static InjectionSupportVM create(
        final ImageAssetManager assetManager,
        final InjectionSupportConfigurator injectionSupportConfigurator
    ) {
        // The asset manager comes first, in the same order as this method's parameters.
        return new InjectionSupportVM(assetManager, injectionSupportConfigurator);
    }
}
