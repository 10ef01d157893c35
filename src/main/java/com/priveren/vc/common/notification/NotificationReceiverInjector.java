/*
 * Component contract that BaseNotificationReceiver casts to when it injects a
 * NotificationReceiver.
 */
package com.priveren.vc.common.notification;

public interface NotificationReceiverInjector {
  void injectNotificationReceiver(NotificationReceiver notificationReceiver);
}
