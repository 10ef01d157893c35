/*
 * Static helper that stores an AppNotificationManager into a given NotificationReceiver's
 * appNotificationManager field.
 */
package com.priveren.vc.common.notification;

public final class NotificationReceiverInjections {
  public static void setNotificationManager(NotificationReceiver instance,
      AppNotificationManager notificationManager) {
    instance.appNotificationManager = notificationManager;
  }
}
