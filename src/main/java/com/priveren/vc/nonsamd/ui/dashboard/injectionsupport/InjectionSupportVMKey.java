package com.priveren.vc.nonsamd.ui.dashboard.injectionsupport;

import keys.ClassKeyResolver;
import di.Provider;

/**
 * Supplies InjectionSupportVM's lookup key.
 */
public final class InjectionSupportVMKey implements Provider {

    /**
     * InjectionSupportVMKey returns a unique identifier for the InjectionSupportVM class.
     * This key is used in Dependency Injection to introduce the requested ViewModel into the application.
     *
     * @return InjectionSupportVM key as String
     */
    public static String getKey() {
        // The key is derived only from the class name literal.
        return ClassKeyResolver.resolve(InjectionSupportVMClassName.getClassName());
    }
}
