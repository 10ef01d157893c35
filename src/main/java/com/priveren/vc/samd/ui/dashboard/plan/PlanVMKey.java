package com.priveren.vc.samd.ui.dashboard.plan;

import gg.b_2;

import vg.a_2;

public final class PlanVMKey implements a_2 {
    public static String getKey() {
        // The key is computed from the class-name string on every call, so renaming PlanVM without
        // updating that string changes the key.
        return b_2.c(PlanVMClassName.getClassName());
    }
}
