/*
 * Holds AepcVM's qualified name as text; update it if the class moves.
 */
package com.priveren.vc.nonsamd.ui.onboarding.aepc;

public final class AepcVMName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM";
  }
}
