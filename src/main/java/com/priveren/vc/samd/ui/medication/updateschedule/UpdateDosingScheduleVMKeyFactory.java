package com.priveren.vc.samd.ui.medication.updateschedule;

/**
 * Supplies the key for UpdateDosingScheduleVM by passing its class name through gg.b_2.c.
 */
public final class UpdateDosingScheduleVMKeyFactory {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UpdateDosingScheduleVMClassName.getClassName());
  }
}
