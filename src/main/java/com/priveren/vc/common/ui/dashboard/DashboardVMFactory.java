/*
 * Creates a new DashboardVM on each call by forwarding seven dependencies unchanged to its
 * constructor: the config and dashboard configuration, image assets, the ongoing flare
 * notification helper, app settings, a background coroutine dispatcher and the feature checker.
 * The argument order matches the constructor's, so adding a dependency means changing both
 * signatures together.
 */
package com.priveren.vc.common.ui.dashboard;

import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import flare.OngoingFlareNotificationHelper;

public final class DashboardVMFactory {
  public static DashboardVM newInstance(ConfigManager configManager,
      DashboardConfigurator dashboardConfigurator, ImageAssetManager imageAssetManager,
      OngoingFlareNotificationHelper ongoingFlareNotificationHelper, AppSettingsRepository appSettingsRepository,
      CoroutineDispatcher backgroundDispatcher,
      FeatureAvailabilityChecker featureAvailabilityChecker) {
    return new DashboardVM(configManager, dashboardConfigurator, imageAssetManager, ongoingFlareNotificationHelper, appSettingsRepository, backgroundDispatcher, featureAvailabilityChecker);
  }
}
