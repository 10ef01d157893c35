package com.priveren.vc.samd.ui.medication.updateschedule;

/**
 * Supplies the key for UpdateDosingScheduleVM by passing its class name through Preconditions.checkNotNullFromProvides.
 */
public final class UpdateDosingScheduleVMKeyFactory {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UpdateDosingScheduleVMClassName.getClassName());
  }
}
