package com.priveren.vc.nonsamd.ui.legal;

import dagger.internal.Preconditions;


/**
 * Key for [SafetyAndPurposeVM], derived from its class name.
 */
public final class SafetyAndPurposeVMKey {
  /**
   * Because it derives from the class-name string, this key changes if that name is edited.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(SafetyAndPurposeVMClassName.getClassName());
  }
}
