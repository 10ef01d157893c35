/*
 * Returns the constant string that UserInformationUpdateVMKey.getKey passes on as its key.
 */
package com.priveren.vc.nonsamd.ui.profile.userinformation;

public final class UserInformationUpdateVMClassName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM";
  }
}
