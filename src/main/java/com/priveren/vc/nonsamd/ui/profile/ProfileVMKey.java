package com.priveren.vc.nonsamd.ui.profile;

import vg.a_2;

public final class ProfileVMKey implements a_2 {
    public static String getRegistrationKey() {
        // The key comes only from ProfileVMName's string and changes whenever that string does.
        return gg.b_2.c(ProfileVMName.getClassName());
    }
}
