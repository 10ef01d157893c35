package com.priveren.vc.samd.ui.dashboard.watchinstructionvideo;

import gg.b_2;

import vg.a_2;

public final class WatchInstructionVideoVMKey implements a_2 {
    public static String getKey() {
        // The key follows the class-name string, so both must change together on a rename.
        return b_2.c(WatchInstructionVideoVMClassName.getClassName());
    }
}
