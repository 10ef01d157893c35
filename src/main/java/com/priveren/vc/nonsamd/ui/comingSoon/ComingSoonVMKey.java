package com.priveren.vc.nonsamd.ui.comingSoon;

import dagger.internal.Preconditions;
/**
 * Supplies ComingSoonVM's lookup key from its class name string.
 */
public final class ComingSoonVMKey {

    /**
     * ComingSoonVMKey returns a unique identifier for the ComingSoonVM class.
     * This key is used in Dependency Injection to introduce the requested ViewModel into the application.
     *
     * @return ComingSoonVM key as String
     */
    public static String provide() {
        // A mismatch between this literal and the real class name would make the key point at
        // nothing.
        return Preconditions.checkNotNullFromProvides(com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVMClassName.getClassName());
    }
}
