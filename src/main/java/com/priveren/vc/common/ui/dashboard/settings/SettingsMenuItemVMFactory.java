/*
 * Constructs a new SettingsMenuItemVM on each call from a settings configurator, an image asset
 * manager, a background coroutine dispatcher and a feature checker. The arguments pass through in
 * constructor order with no checks or caching.
 */
package com.priveren.vc.common.ui.dashboard.settings;

import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.ImageAssetManager;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SettingsMenuItemVMFactory {
  public static SettingsMenuItemVM newInstance(SettingsConfigurator settingsConfigurator,
      ImageAssetManager imageAssetManager, CoroutineDispatcher backgroundDispatcher,
      FeatureAvailabilityChecker featureAvailabilityChecker) {
    return new SettingsMenuItemVM(settingsConfigurator, imageAssetManager, backgroundDispatcher, featureAvailabilityChecker);
  }
}
