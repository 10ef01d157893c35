package com.priveren.vc.nonsamd.ui.onboarding.moreInformation;

import vg.a_2;

public final class MoreInformationVMKey implements a_2 {
    public static String getRegistrationKey() {
        // The key is derived only from the class name string, so changing that string changes the
        // registration key.
        return gg.b_2.c(MoreInformationVMName.getClassName());
    }
}
