package com.priveren.vc.ui.onboarding.notificationoptin;

public final class NotificationOptInViewModelKeyProvider implements vg.a_2 {
  /**
   * Key derived from the fully qualified view model class name, so renaming that class changes the
   * key.
   */
  public static String provideViewModelKey() {
    return gg.b_2.c(NotificationOptInViewModelClassName.getViewModelClassName());
  }
}
