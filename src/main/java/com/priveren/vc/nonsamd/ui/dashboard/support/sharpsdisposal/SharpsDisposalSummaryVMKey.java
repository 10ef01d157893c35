package com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SharpsDisposalSummaryVM's lookup key.
 */
public final class SharpsDisposalSummaryVMKey {

    /**
     * Retrieves the key for the SharpsDisposalSummaryVMClassName.
     * @return The key.
    */
    public static String getKey() {
        // The key is derived only from the class name literal.
        return Preconditions.checkNotNullFromProvides(SharpsDisposalSummaryVMClassName.getClassName());
    }
}
