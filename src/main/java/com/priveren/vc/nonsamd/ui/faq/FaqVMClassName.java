package com.priveren.vc.nonsamd.ui.faq;

/**
 * Holds the fully qualified class name of [FaqVM].
 */
public final class FaqVMClassName {
  /**
   * Returned as a literal, so a rename or move of FaqVM must update this string.
   */
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.faq.FaqVM";
  }
}
