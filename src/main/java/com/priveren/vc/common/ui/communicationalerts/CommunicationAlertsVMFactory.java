/*
 * Builds a CommunicationAlertsVM by passing the CommunicationAlerts value, the image asset
 * manager, the settings repository, a background coroutine dispatcher and the feature checker to
 * its constructor in that order. It holds no state and adds no checks, so each call yields a new
 * instance.
 */
package com.priveren.vc.common.ui.communicationalerts;

import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CommunicationAlertsVMFactory {
  public static CommunicationAlertsVM newInstance(CommunicationAlerts ca,
      ImageAssetManager imageAssetManager, AppSettingsRepository appSettingsRepository,
      CoroutineDispatcher backgroundDispatcher,
      FeatureAvailabilityChecker featureAvailabilityChecker) {
    return new CommunicationAlertsVM(ca, imageAssetManager, appSettingsRepository,
        backgroundDispatcher, featureAvailabilityChecker);
  }
}
