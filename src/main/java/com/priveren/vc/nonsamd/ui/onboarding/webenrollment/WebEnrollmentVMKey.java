package com.priveren.vc.nonsamd.ui.onboarding.webenrollment;

import vg.a_2;

public final class WebEnrollmentVMKey implements a_2 {
    public static String getRegistrationKey() {
        // The key depends only on WebEnrollmentVMName's string and must stay in step with it.
        return gg.b_2.c(WebEnrollmentVMName.getClassName());
    }
}
