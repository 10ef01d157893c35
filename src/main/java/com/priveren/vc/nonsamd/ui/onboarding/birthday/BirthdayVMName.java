/*
 * Holds BirthdayVM's qualified name as text; renaming the class means editing this.
 */
package com.priveren.vc.nonsamd.ui.onboarding.birthday;

public final class BirthdayVMName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM";
  }
}
