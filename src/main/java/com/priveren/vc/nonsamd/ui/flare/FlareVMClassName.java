package com.priveren.vc.nonsamd.ui.flare;

/**
 * Holds the fully qualified class name of [FlareVM].
 */
public final class FlareVMClassName {
  /**
   * Must match FlareVM's package and simple name exactly, since the key is derived from it.
   */
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.flare.FlareVM";
  }
}
