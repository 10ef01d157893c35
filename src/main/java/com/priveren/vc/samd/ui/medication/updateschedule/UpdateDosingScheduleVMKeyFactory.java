package com.priveren.vc.samd.ui.medication.updateschedule;

/**
 * Supplies the key for UpdateDosingScheduleVM by passing its class name through gg.b_2.c.
 */
public final class UpdateDosingScheduleVMKeyFactory implements vg.a_2 {
  public static String getKey() {
    return gg.b_2.c(UpdateDosingScheduleVMClassName.getClassName());
  }
}
