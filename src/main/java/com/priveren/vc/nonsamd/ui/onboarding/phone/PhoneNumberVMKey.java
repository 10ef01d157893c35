package com.priveren.vc.nonsamd.ui.onboarding.phone;

import vg.a_2;

public final class PhoneNumberVMKey implements a_2 {
    public static String getRegistrationKey() {
        // The key is computed solely from PhoneNumberVMName's string, and the same input gives the
        // same key.
        return gg.b_2.c(PhoneNumberVMName.getClassName());
    }
}
