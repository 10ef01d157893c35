/*
 * Returns FirstTimeConfirmationVMClassName's string as the lookup key; Preconditions throws
 * NullPointerException if that string were ever null.
 */
package com.priveren.vc.samd.ui.setupplan.firsttime;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstTimeConfirmationVMKeyProvider {
    public static String lookupKey() {
        return Preconditions.checkNotNullFromProvides(FirstTimeConfirmationVMClassName.className());
    }
}
