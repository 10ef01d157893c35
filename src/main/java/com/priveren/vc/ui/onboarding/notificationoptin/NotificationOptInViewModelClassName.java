/*
 * Supplies the fully qualified NotificationOptInVM class name as a string constant.
 */
package com.priveren.vc.ui.onboarding.notificationoptin;

public final class NotificationOptInViewModelClassName {

  public static String getViewModelClassName() {
    return "com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInVM";
  }
}
