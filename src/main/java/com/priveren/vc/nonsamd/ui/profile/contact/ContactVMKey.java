/*
 * Yields the ContactVM class name as a key, passed through Dagger's null check.
 */
package com.priveren.vc.nonsamd.ui.profile.contact;

import javax.inject.Provider;

public final class ContactVMKey {
    public static String getRegistrationKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ContactVMName.getClassName());
    }
}
