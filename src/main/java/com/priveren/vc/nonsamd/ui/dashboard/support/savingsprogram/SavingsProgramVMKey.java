package com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SavingsProgramVM's lookup key.
 */
public final class SavingsProgramVMKey {

    /**
     * SavingsProgramVMKey returns a unique identifier for the SavingsProgramVM class.
     * This key is used in Dependency Injection to introduce the requested ViewModel into the application.
     *
     * @return SavingsProgramVM key as String
     */
    public static String getKey() {
        // The key is derived only from the class name literal.
        return Preconditions.checkNotNullFromProvides(SavingsProgramVMClassName.getClassName());
    }
}
