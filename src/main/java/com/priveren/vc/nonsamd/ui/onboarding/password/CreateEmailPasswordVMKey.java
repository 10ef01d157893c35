/*
 * Returns the CreateEmailPasswordVM class name as a key after Dagger's null check, which cannot
 * fail on the returned literal.
 */
package com.priveren.vc.nonsamd.ui.onboarding.password;


public final class CreateEmailPasswordVMKey {
    public static String getRegistrationKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CreateEmailPasswordVMName.getClassName());
    }
}
