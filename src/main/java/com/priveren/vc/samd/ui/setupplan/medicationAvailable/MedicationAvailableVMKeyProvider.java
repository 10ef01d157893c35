/*
 * Supplies MedicationAvailableVM's lookup key, taken from MedicationAvailableVMClassName and
 * passed through Dagger's non-null check before it is returned.
 */
package com.priveren.vc.samd.ui.setupplan.medicationAvailable;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MedicationAvailableVMKeyProvider {
    public static String lookupKey() {
        return Preconditions.checkNotNullFromProvides(MedicationAvailableVMClassName.className());
    }
}
