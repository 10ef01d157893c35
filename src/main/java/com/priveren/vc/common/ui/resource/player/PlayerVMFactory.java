/*
 * Holds one static method that builds a PlayerVM from a configurator and an image asset manager,
 * keeping no state between calls.
 */
package com.priveren.vc.common.ui.resource.player;

import com.priveren.vc.common.manager.ImageAssetManager;

public final class PlayerVMFactory {
  /**
   * Creates a PlayerVM from its injected dependencies.
   */
  public static PlayerVM newInstance(PlayerConfigurator playerConfigurator,
      ImageAssetManager imageAssetManager) {
    return new PlayerVM(playerConfigurator, imageAssetManager);
  }
}
