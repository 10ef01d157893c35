package com.priveren.vc.nonsamd.ui.forgotpassword;

/**
 * Holds the fully qualified class name of [ForgotPasswordVM].
 */
public final class ForgotPasswordVMClassName {
  /**
   * A literal string that does not follow a move or rename of ForgotPasswordVM by itself.
   */
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM";
  }
}
