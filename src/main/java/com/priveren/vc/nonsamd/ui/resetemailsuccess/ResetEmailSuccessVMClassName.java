/*
 * Returns the constant string that ResetEmailSuccessVMKey.provide passes on as its key.
 */
package com.priveren.vc.nonsamd.ui.resetemailsuccess;

public final class ResetEmailSuccessVMClassName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessVM";
  }
}
