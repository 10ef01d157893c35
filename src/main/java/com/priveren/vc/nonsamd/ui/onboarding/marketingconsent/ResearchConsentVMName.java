/*
 * Holds ResearchConsentVM's qualified name as a literal, so moving the class means editing it.
 */
package com.priveren.vc.nonsamd.ui.onboarding.marketingconsent;

public final class ResearchConsentVMName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentVM";
  }
}
