/*
 * Static setters that write a ConfigManager or an ImageAssetManager straight into an
 * InformationActivity's fields.
 */
package com.priveren.vc.ui.common;

import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.ImageAssetManager;

public final class InformationActivityFieldInjector {
  public static void injectConfigManager(InformationActivity instance, ConfigManager configManager) {
    // Plain assignment with no null check; the target field must be accessible from this package.
    instance.configManager = configManager;
  }

  public static void injectImageAssetManager(InformationActivity instance, ImageAssetManager imageAssetManager) {
    instance.imageAssetManager = imageAssetManager;
  }
}
