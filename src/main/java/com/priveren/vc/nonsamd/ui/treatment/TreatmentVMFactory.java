package com.priveren.vc.nonsamd.ui.treatment;

import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.ImageAssetManager;

import vg.a_2;

/**
 * Builds a TreatmentVM from its configurator, the feature availability checker and the image asset
 * manager, in the order the constructor takes them.
 */
public final class TreatmentVMFactory implements a_2 {
  public static TreatmentVM create(TreatmentConfigurator configurator,
      FeatureAvailabilityChecker featureAvailabilityChecker, ImageAssetManager imageAssetManager) {
    return new TreatmentVM(configurator, featureAvailabilityChecker, imageAssetManager);
  }
}
