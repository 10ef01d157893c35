/*
 * Returns the constant string that DeleteAccountVMKey.getKey passes on as its key.
 */
package com.priveren.vc.nonsamd.ui.profile.deleteaccount;

public final class DeleteAccountVMClassName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM";
  }
}
