/*
 * Holds HipaaVM's qualified name as text; renaming the class means editing this.
 */
package com.priveren.vc.nonsamd.ui.onboarding.hipaa;

public final class HipaaVMName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVM";
  }
}
