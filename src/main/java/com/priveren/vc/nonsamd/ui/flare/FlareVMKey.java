package com.priveren.vc.nonsamd.ui.flare;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Key for [FlareVM], derived from its class name.
 */
public final class FlareVMKey implements Provider {
  /**
   * Depends on the class-name string, so a rename of FlareVM changes this key.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(FlareVMClassName.getClassName());
  }
}
