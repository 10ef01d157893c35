/*
 * Yields the PhoneNumberVM class name as a key, passed through Dagger's null check.
 */
package com.priveren.vc.nonsamd.ui.onboarding.phone;


public final class PhoneNumberVMKey {
    public static String getRegistrationKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PhoneNumberVMName.getClassName());
    }
}
