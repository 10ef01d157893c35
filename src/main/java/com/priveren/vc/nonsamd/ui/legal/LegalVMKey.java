package com.priveren.vc.nonsamd.ui.legal;

import dagger.internal.Preconditions;


/**
 * Key for [LegalVM], derived from its class name.
 */
public final class LegalVMKey {
  /**
   * Changes whenever the LegalVM class-name string changes.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(LegalVMClassName.getClassName());
  }
}
