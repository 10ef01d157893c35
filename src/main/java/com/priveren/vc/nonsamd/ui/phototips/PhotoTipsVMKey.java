package com.priveren.vc.nonsamd.ui.phototips;

import vg.a_2;

public final class PhotoTipsVMKey implements a_2 {
    public static String getRegistrationKey() {
        // Computed purely from PhotoTipsVMName's string, so keep them consistent.
        return gg.b_2.c(PhotoTipsVMName.getClassName());
    }
}
