package com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal;

import com.priveren.vc.nonsamd.repository.csp.CspRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactConfigurator;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

/**
 * Builds a new SharpsDisposalSummaryVM from five collaborators.
 */
public final class SharpsDisposalSummaryVMFactory {

    /**
     * Creates a new instance of SharpsDisposalSummaryVM.
     * @param contactConfigurator The contact configurator.
     * @param ioDispatcher The dispatcher for IO operations.
     * @param sharpsDisposalConfigurator The SharpsDisposalConfigurator instance.
     * @param cspRepository The CspRepository instance.
     * @return The SharpsDisposalSummaryVM instance.
     */
    public static SharpsDisposalSummaryVM create(
            final ContactConfigurator contactConfigurator,
            final CoroutineDispatcher ioDispatcher,
            final SharpsDisposalConfigurator sharpsDisposalConfigurator,
            final CspRepository cspRepository,
            final UserRepository userRepository
    ) {
        // The order is unusual: contact configurator, then dispatcher, then sharps configurator,
        // then the two repositories. Keep it matched to the constructor, because the dispatcher
        // sits second here rather than last as in the sibling factories.
        return new SharpsDisposalSummaryVM(
                contactConfigurator,
                ioDispatcher,
                sharpsDisposalConfigurator,
                cspRepository,
                userRepository
        );
    }
}
