package com.priveren.vc.nonsamd.ui.symptombaseline;

import com.priveren.vc.common.manager.ImageAssetManager;

import vg.a_2;

/**
 * Builds a SymptomBaselineVM from its configurator and the image asset manager.
 */
public final class SymptomBaselineVMFactory implements a_2 {
  public static SymptomBaselineVM create(SymptomBaselineConfigurator configurator,
      ImageAssetManager imageAssetManager) {
    return new SymptomBaselineVM(configurator, imageAssetManager);
  }
}
