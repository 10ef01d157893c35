package com.priveren.vc.nonsamd.ui.onboarding.success;

import vg.a_2;

public final class SuccessVMKey implements a_2 {
    public static String getRegistrationKey() {
        // The key follows entirely from SuccessVMName's string, so keep them consistent.
        return gg.b_2.c(SuccessVMName.getClassName());
    }
}
