package com.priveren.vc.nonsamd.ui.legal;

/**
 * Holds the fully qualified class name of [SafetyAndPurposeVM].
 */
public final class SafetyAndPurposeVMClassName {
  /**
   * Must be kept in step with SafetyAndPurposeVM's real package and name by hand.
   */
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.legal.SafetyAndPurposeVM";
  }
}
