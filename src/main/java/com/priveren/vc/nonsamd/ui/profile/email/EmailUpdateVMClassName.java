/*
 * Returns the constant string that EmailUpdateVMKey.getKey passes on as its key.
 */
package com.priveren.vc.nonsamd.ui.profile.email;

public final class EmailUpdateVMClassName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM";
  }
}
