/*
 * Returns the constant string that SignInVMKey.provide passes on as its key.
 */
package com.priveren.vc.nonsamd.ui.signin;

public final class SignInVMClassName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.signin.SignInVM";
  }
}
