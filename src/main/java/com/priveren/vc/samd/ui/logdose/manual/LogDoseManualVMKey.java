/*
 * Returns LogDoseManualVM's class-name string after Dagger's non-null check, which throws
 * NullPointerException on null.
 */
package com.priveren.vc.samd.ui.logdose.manual;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogDoseManualVMKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(LogDoseManualVMClassName.getClassName());
    }
}
