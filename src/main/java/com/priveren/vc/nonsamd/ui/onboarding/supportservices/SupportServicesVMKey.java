package com.priveren.vc.nonsamd.ui.onboarding.supportservices;

import vg.a_2;

public final class SupportServicesVMKey implements a_2 {
    public static String getRegistrationKey() {
        // The key is derived only from SupportServicesVMName's string, so it changes whenever that
        // string does.
        return gg.b_2.c(SupportServicesVMName.getClassName());
    }
}
