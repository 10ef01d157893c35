package com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Key for [SymptomVerticalStackVM], derived from its class name.
 */
public final class SymptomVerticalStackVMKey implements Provider {
  /**
   * Derived from the class-name string, so editing that name also changes this key.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(SymptomVerticalStackVMClassName.getClassName());
  }
}
