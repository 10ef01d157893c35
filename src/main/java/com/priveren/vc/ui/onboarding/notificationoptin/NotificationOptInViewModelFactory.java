/*
 * Builds a new NotificationOptInVM from the given settings repository on every call, with no
 * caching.
 */
package com.priveren.vc.ui.onboarding.notificationoptin;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;

public final class NotificationOptInViewModelFactory {
  public static NotificationOptInVM provideNotificationOptInVM(AppSettingsRepository repository) {
    return new NotificationOptInVM(repository);
  }
}
