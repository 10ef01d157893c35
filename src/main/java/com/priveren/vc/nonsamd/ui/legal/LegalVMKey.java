package com.priveren.vc.nonsamd.ui.legal;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Key for [LegalVM], derived from its class name.
 */
public final class LegalVMKey implements Provider {
  /**
   * Changes whenever the LegalVM class-name string changes.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(LegalVMClassName.getClassName());
  }
}
