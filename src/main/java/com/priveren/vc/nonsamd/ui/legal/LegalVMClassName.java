package com.priveren.vc.nonsamd.ui.legal;

/**
 * Holds the fully qualified class name of [LegalVM].
 */
public final class LegalVMClassName {
  /**
   * Must be kept in step with LegalVM's real package and name by hand.
   */
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.legal.LegalVM";
  }
}
