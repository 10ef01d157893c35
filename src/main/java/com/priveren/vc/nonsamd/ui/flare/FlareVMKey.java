package com.priveren.vc.nonsamd.ui.flare;

import dagger.internal.Preconditions;


/**
 * Key for [FlareVM], derived from its class name.
 */
public final class FlareVMKey {
  /**
   * Depends on the class-name string, so a rename of FlareVM changes this key.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(FlareVMClassName.getClassName());
  }
}
