package com.priveren.vc.nonsamd.ui.legal;

/**
 * Holds the fully qualified class name of [ReConsentVM].
 */
public final class ReConsentVMClassName {
  /**
   * Must be kept in step with ReConsentVM's real package and name by hand.
   */
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.legal.ReConsentVM";
  }
}
