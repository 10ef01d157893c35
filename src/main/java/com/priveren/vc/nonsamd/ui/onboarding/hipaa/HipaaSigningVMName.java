/*
 * Holds HipaaSigningVM's qualified name as text; update it if the class moves.
 */
package com.priveren.vc.nonsamd.ui.onboarding.hipaa;

public final class HipaaSigningVMName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVM";
  }
}
