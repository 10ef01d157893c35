package com.priveren.vc.samd.ui.setupplan;

/**
 * Supplies the key for SetupPlanAndPhasesVM by passing its class name through Preconditions.checkNotNullFromProvides.
 */
public final class SetupPlanAndPhasesVMKeyFactory {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SetupPlanAndPhasesVMClassName.getClassName());
  }
}
