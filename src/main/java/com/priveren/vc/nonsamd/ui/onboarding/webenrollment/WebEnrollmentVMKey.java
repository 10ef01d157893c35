/*
 * Yields the WebEnrollmentVM class name as a key, passed through Dagger's null check first.
 */
package com.priveren.vc.nonsamd.ui.onboarding.webenrollment;

import javax.inject.Provider;

public final class WebEnrollmentVMKey {
    public static String getRegistrationKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(WebEnrollmentVMName.getClassName());
    }
}
