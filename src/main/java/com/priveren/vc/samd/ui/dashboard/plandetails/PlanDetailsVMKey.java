package com.priveren.vc.samd.ui.dashboard.plandetails;

import gg.b_2;

import vg.a_2;

public final class PlanDetailsVMKey implements a_2 {
    public static String getKey() {
        // The key is derived from the class-name string, so renaming the view model without
        // updating that string changes the key.
        return b_2.c(PlanDetailsVMClassName.getClassName());
    }
}
