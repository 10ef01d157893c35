/*
 * Supplies the MoreInformationVM class name as a string key, run through Dagger's null check
 * first.
 */
package com.priveren.vc.nonsamd.ui.onboarding.moreInformation;


public final class MoreInformationVMKey {
    public static String getRegistrationKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(MoreInformationVMName.getClassName());
    }
}
