package com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal;

/**
 * Holds SharpsDisposalSummaryVM's fully qualified name.
 */
public final class SharpsDisposalSummaryVMClassName {

    /**
     * Retrieves the fully qualified class name of SharpsDisposalSummaryVM.
     * @return The class name of SharpsDisposalSummaryVM as a String.
     */
    public static String getClassName() {
        // Must match the real class and stay distinct from the request and base sharps VMs.
        return "com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM";
    }
}
