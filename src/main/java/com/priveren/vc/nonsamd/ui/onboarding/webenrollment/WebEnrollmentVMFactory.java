package com.priveren.vc.nonsamd.ui.onboarding.webenrollment;

import vg.a_2;

public final class WebEnrollmentVMFactory implements a_2 {
    public static WebEnrollmentVM create(WebEnrollmentConfigurator webEnrollmentConfigurator) {
        // Each call creates a separate WebEnrollmentVM around the given configurator.
        return new WebEnrollmentVM(webEnrollmentConfigurator);
    }
}
