/*
 * Builds a new SymptomBaselineVM on each call from its configurator and an ImageAssetManager,
 * passed through unchanged.
 */
package com.priveren.vc.nonsamd.ui.symptombaseline;

import com.priveren.vc.common.manager.ImageAssetManager;


public final class SymptomBaselineVMFactory {
  public static SymptomBaselineVM create(SymptomBaselineConfigurator configurator,
      ImageAssetManager imageAssetManager) {
    return new SymptomBaselineVM(configurator, imageAssetManager);
  }
}
