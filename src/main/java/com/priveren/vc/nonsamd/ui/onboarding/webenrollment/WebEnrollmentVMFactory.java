/*
 * Builds a new WebEnrollmentVM on each call, handing its single configurator straight to the
 * constructor.
 */
package com.priveren.vc.nonsamd.ui.onboarding.webenrollment;

import javax.inject.Provider;

public final class WebEnrollmentVMFactory {
    public static WebEnrollmentVM create(WebEnrollmentConfigurator webEnrollmentConfigurator) {
        return new WebEnrollmentVM(webEnrollmentConfigurator);
    }
}
