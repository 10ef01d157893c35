package com.priveren.vc.nonsamd.ui.comingSoon;

/**
 * Builds ComingSoonVM, which takes no dependencies.
 */
public final class ComingSoonVMFactory {

    /**
     * Creates a new instance of ComingSoonVM.
     * @return Instance of ComingSoonVM.
     */
    public static ComingSoonVM create() {
        // Each call returns a new instance.
        return new ComingSoonVM();
    }
}
