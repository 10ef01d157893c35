/*
 * Yields the UpdateUserNameVM class name as a key, passed through Dagger's null check.
 */
package com.priveren.vc.nonsamd.ui.onboarding.userinformation;


public final class UpdateUserNameVMKey {
    public static String getRegistrationKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(UpdateUserNameVMName.getClassName());
    }
}
