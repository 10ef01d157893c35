package com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal;

/**
 * Holds SharpsDisposalRequestVM's fully qualified name.
 */
public final class SharpsDisposalRequestVMClassName {

    /**
     * Retrieves the fully qualified class name of SharpsDisposalRequestVM.
     * @return The class name of SharpsDisposalRequestVM as a String.
     */
    public static String getClassName() {
        // Must stay distinct from the other sharps disposal VMs in this package.
        return "com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalRequestVM";
    }
}
