/*
 * Provides the view model class name as a key, failing if the name is null.
 */
package com.priveren.vc.ui.onboarding.notificationoptin;

import dagger.internal.Preconditions;

public final class NotificationOptInViewModelKeyProvider {
  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(NotificationOptInViewModelClassName.getViewModelClassName());
  }
}
