package com.priveren.vc.nonsamd.ui.onboarding.userinformation;

import vg.a_2;

public final class UpdateUserNameVMKey implements a_2 {
    public static String getRegistrationKey() {
        // Derived solely from UpdateUserNameVMName's string, so both must change together.
        return gg.b_2.c(UpdateUserNameVMName.getClassName());
    }
}
