package com.priveren.vc.nonsamd.ui.faq;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Key for [FaqVM], derived from its class name.
 */
public final class FaqVMKey implements Provider {
  /**
   * The key is computed from the class-name string, so it changes whenever that string changes.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(FaqVMClassName.getClassName());
  }
}
