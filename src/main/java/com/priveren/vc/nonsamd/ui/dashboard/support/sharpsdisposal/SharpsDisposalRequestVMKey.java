package com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SharpsDisposalRequestVM's lookup key.
 */
public final class SharpsDisposalRequestVMKey {

    /**
     * SharpsDisposalRequestVMKey returns a unique identifier for the SharpsDisposalRequestVM class.
     * This key is used in Dependency Injection to introduce the requested ViewModel into the application.
     *
     * @return SharpsDisposalRequestVM key as String
     */
    public static String getKey() {
        // The key is derived only from the class name literal.
        return Preconditions.checkNotNullFromProvides(SharpsDisposalRequestVMClassName.getClassName());
    }
}
