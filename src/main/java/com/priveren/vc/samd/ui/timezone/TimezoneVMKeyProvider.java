/*
 * Returns TimezoneVM's lookup key from TimezoneVMClassName after Dagger's Preconditions confirms
 * that the string is not null.
 */
package com.priveren.vc.samd.ui.timezone;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimezoneVMKeyProvider {
    public static String lookupKey() {
        return Preconditions.checkNotNullFromProvides(TimezoneVMClassName.className());
    }
}
