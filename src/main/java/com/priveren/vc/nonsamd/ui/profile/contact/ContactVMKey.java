package com.priveren.vc.nonsamd.ui.profile.contact;

import vg.a_2;

public final class ContactVMKey implements a_2 {
    public static String getRegistrationKey() {
        // The key is derived solely from ContactVMName's string, so both must stay in step.
        return gg.b_2.c(ContactVMName.getClassName());
    }
}
