package com.priveren.vc.nonsamd.ui.onboarding.password;

import vg.a_2;

public final class CreateEmailPasswordVMKey implements a_2 {
    public static String getRegistrationKey() {
        // The key depends only on CreateEmailPasswordVMName's string, so both must stay in step.
        return gg.b_2.c(CreateEmailPasswordVMName.getClassName());
    }
}
