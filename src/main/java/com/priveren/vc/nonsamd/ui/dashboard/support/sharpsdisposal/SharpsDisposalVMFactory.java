package com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal;

import com.priveren.vc.common.manager.ImageAssetManager;
import javax.inject.Provider;

/**
 * Builds a new SharpsDisposalVM from its configurator and image assets.
 */
public final class SharpsDisposalVMFactory {

    /**
     * Creates a new instance of SharpsDisposalVM.
     * @param sharpsDisposalConfigurator The configurator for sharps disposal.
     * @param imageAssetManager The manager for image assets.
     * @return A new instance of SharpsDisposalVM.
     */
    public static SharpsDisposalVM create(
            final SharpsDisposalConfigurator sharpsDisposalConfigurator,
            final ImageAssetManager imageAssetManager

    ) {
        // Arguments are forwarded in the order received.
        return new SharpsDisposalVM(
                sharpsDisposalConfigurator,
                imageAssetManager
        );
    }
}
