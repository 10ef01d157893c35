/*
 * Yields the ProfileVM class name as a key, passed through Dagger's null check.
 */
package com.priveren.vc.nonsamd.ui.profile;

import javax.inject.Provider;

public final class ProfileVMKey {
    public static String getRegistrationKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ProfileVMName.getClassName());
    }
}
