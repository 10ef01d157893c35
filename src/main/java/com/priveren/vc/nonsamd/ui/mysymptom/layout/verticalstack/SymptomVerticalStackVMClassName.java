package com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack;

/**
 * Holds the fully qualified class name of [SymptomVerticalStackVM].
 */
public final class SymptomVerticalStackVMClassName {
  /**
   * Written as a literal, so moving SymptomVerticalStackVM to another package requires editing
   * this string.
   */
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM";
  }
}
