package com.priveren.vc.nonsamd.ui.comingSoon;

import javax.inject.Provider;

/**
 * Builds ComingSoonVM, which takes no dependencies.
 */
public final class ComingSoonVMFactory implements Provider {

    /**
     * Creates a new instance of ComingSoonVM.
     * @return Instance of ComingSoonVM.
     */
    public static ComingSoonVM create() {
        // Each call returns a new instance.
        return new ComingSoonVM();
    }
}
