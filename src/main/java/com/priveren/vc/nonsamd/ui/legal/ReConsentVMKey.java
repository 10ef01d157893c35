package com.priveren.vc.nonsamd.ui.legal;

import dagger.internal.Preconditions;


/**
 * Key for [ReConsentVM], derived from its class name.
 */
public final class ReConsentVMKey {
  /**
   * Changes whenever the ReConsentVM class-name string changes.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ReConsentVMClassName.getClassName());
  }
}
