package com.priveren.vc.nonsamd.ui.faq;

import dagger.internal.Preconditions;


/**
 * Key for [FaqVM], derived from its class name.
 */
public final class FaqVMKey {
  /**
   * The key is computed from the class-name string, so it changes whenever that string changes.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FaqVMClassName.getClassName());
  }
}
