package com.priveren.vc.nonsamd.ui.accident;

import dagger.internal.Preconditions;

/**
 * Supplies the lookup key for AccidentVM from its class name string.
 */
public final class AccidentVMKey {

    /**
     * AccidentVMKey returns a unique identifier for the AccidentVM class.
     * This key is used in Dependency Injection to introduce the requested ViewModel into the application.
     *
     * @return AccidentVM key as String
     */
    public static String getKey() {
        // The key is only as correct as the class name literal, so renaming the class without
        // updating that literal breaks the lookup.
        return Preconditions.checkNotNullFromProvides(com.priveren.vc.nonsamd.ui.accident.AccidentVMClassName.getClassName());
    }
}
