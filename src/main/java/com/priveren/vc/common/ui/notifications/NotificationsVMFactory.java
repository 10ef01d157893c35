/*
 * Creates a new NotificationsVM on each call, passing the notification configurator, the app
 * settings repository, the image asset manager and the background dispatcher to its constructor in
 * the order they arrive.
 */
package com.priveren.vc.common.ui.notifications;

import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NotificationsVMFactory {
  public static NotificationsVM newInstance(NotificationConfigurator notificationEdu,
      AppSettingsRepository appSettingsRepository, ImageAssetManager imageAssetManager, CoroutineDispatcher backgroundDispatcher) {
    return new NotificationsVM(notificationEdu, appSettingsRepository, imageAssetManager, backgroundDispatcher);
  }
}
