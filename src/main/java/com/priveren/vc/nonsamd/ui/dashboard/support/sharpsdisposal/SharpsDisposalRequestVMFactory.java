package com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal;

import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentHelper;
import javax.inject.Provider;

/**
 * Builds a new SharpsDisposalRequestVM from its configurator and the web enrollment helper.
 */
public final class SharpsDisposalRequestVMFactory {

    /**
     * Creates and returns an instance of SharpsDisposalRequestVM.
     * @param sharpsDisposalConfigurator An instance of SharpsDisposalConfigurator.
     * @return A new instance of SharpsDisposalRequestVM.
     */
    public static SharpsDisposalRequestVM create(
        final SharpsDisposalConfigurator sharpsDisposalConfigurator,
        final WebEnrollmentHelper webEnrollmentHelper
    ) {
        // The configurator comes first and the helper second, matching the parameter order.
        return new SharpsDisposalRequestVM(
            sharpsDisposalConfigurator,
            webEnrollmentHelper
        );
    }
}
