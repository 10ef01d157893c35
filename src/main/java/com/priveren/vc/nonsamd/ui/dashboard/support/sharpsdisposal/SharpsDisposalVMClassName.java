package com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal;

/**
 * Holds SharpsDisposalVM's fully qualified name.
 */
public final class SharpsDisposalVMClassName {

    /**
     * Returns the fully qualified class name.
     * @return The class name of SharpsDisposalVM as a String.
     */
    public static String getClassName() {
        // Must match the real class name exactly.
        return "com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVM";
    }
}
