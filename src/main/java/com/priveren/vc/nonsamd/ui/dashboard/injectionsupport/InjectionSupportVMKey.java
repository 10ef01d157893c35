package com.priveren.vc.nonsamd.ui.dashboard.injectionsupport;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies InjectionSupportVM's lookup key.
 */
public final class InjectionSupportVMKey {

    /**
     * InjectionSupportVMKey returns a unique identifier for the InjectionSupportVM class.
     * This key is used in Dependency Injection to introduce the requested ViewModel into the application.
     *
     * @return InjectionSupportVM key as String
     */
    public static String getKey() {
        // The key is derived only from the class name literal.
        return Preconditions.checkNotNullFromProvides(InjectionSupportVMClassName.getClassName());
    }
}
