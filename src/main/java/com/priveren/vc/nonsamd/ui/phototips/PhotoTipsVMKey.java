/*
 * Yields the PhotoTipsVM class name as a key, after Dagger's null check.
 */
package com.priveren.vc.nonsamd.ui.phototips;


public final class PhotoTipsVMKey {
    public static String getRegistrationKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PhotoTipsVMName.getClassName());
    }
}
