package com.priveren.vc.samd.ui.setupplan;

/**
 * Supplies the key for SetUpPlanVM by passing its class name through Preconditions.checkNotNullFromProvides.
 */
public final class SetUpPlanVMKeyFactory {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SetUpPlanVMClassName.getClassName());
  }
}
