/*
 * Returns the constant string that MyProfileVMKey.getKey passes on as its key.
 */
package com.priveren.vc.nonsamd.ui.profile.myprofile;

public final class MyProfileVMClassName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVM";
  }
}
