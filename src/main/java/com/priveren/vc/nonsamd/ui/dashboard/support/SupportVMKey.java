package com.priveren.vc.nonsamd.ui.dashboard.support;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SupportVM's lookup key.
 */
public final class SupportVMKey {

    /**
     * SupportVMKey returns a unique identifier for the SupportVM class.
     * This key is used in Dependency Injection to introduce the requested ViewModel into the application.
     *
     * @return SupportVM key as String
     */
    public static String getKey() {
        // The key is derived only from the class name literal.
        return Preconditions.checkNotNullFromProvides(SupportVMClassName.getClassName());
    }
}
