package com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack;

import dagger.internal.Preconditions;


/**
 * Key for [SymptomVerticalStackVM], derived from its class name.
 */
public final class SymptomVerticalStackVMKey {
  /**
   * Derived from the class-name string, so editing that name also changes this key.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(SymptomVerticalStackVMClassName.getClassName());
  }
}
