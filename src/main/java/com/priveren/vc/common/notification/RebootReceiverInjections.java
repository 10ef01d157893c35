/*
 * Static setters that write the notification manager and the app settings repository into a
 * RebootReceiver's fields, one field per call. Each setter stores the passed value exactly as
 * given.
 */
package com.priveren.vc.common.notification;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;

public final class RebootReceiverInjections {
  public static void setNotificationManager(RebootReceiver instance,
      AppNotificationManager notificationManager) {
    instance.appNotificationManager = notificationManager;
  }

  public static void setAppSettingsRepository(RebootReceiver instance,
      AppSettingsRepository appSettingsRepository) {
    instance.appSettingsRepository = appSettingsRepository;
  }
}
