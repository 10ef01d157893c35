/*
 * Builds a TreatmentVM from its configurator, a FeatureAvailabilityChecker and an
 * ImageAssetManager, handed to the constructor in that order.
 */
package com.priveren.vc.nonsamd.ui.treatment;

import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.ImageAssetManager;

import javax.inject.Provider;

public final class TreatmentVMFactory {
  /**
   * Each call makes a new instance; no argument is checked here.
   */
  public static TreatmentVM create(TreatmentConfigurator configurator,
      FeatureAvailabilityChecker featureAvailabilityChecker, ImageAssetManager imageAssetManager) {
    return new TreatmentVM(configurator, featureAvailabilityChecker, imageAssetManager);
  }
}
