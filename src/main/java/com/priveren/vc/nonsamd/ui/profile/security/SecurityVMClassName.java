/*
 * Returns the constant string that SecurityVMKey.getKey passes on as its key.
 */
package com.priveren.vc.nonsamd.ui.profile.security;

public final class SecurityVMClassName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.profile.security.SecurityVM";
  }
}
