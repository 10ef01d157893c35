/*
 * Builds a new SymptomVerticalStackVM for each call from six dependencies, handed unchanged and in
 * parameter order to its constructor, with no caching.
 */
package com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack;

import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.nonsamd.ui.imageviewer.ImageManager;
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator;

import kotlinx.coroutines.CoroutineDispatcher;

import app.symptoms.SymptomRepository;


/**
 * Builds a [SymptomVerticalStackVM] from its dependencies.
 */
public final class SymptomVerticalStackVMFactory {
  public static SymptomVerticalStackVM create(
      MySymptomConfigurator mySymptomConfigurator, SymptomRepository symptomRepository,
      ImageManager imageManager, ImageAssetManager imageAssetManager,
      FeatureAvailabilityChecker featureAvailabilityChecker,
      CoroutineDispatcher coroutineDispatcher) {
    // Both ImageManager and ImageAssetManager are needed, and they are distinct types, so swapping
    // them would not compile. The dispatcher is last, and nothing here checks for null.
    return new SymptomVerticalStackVM(mySymptomConfigurator, symptomRepository, imageManager, imageAssetManager, featureAvailabilityChecker, coroutineDispatcher);
  }
}
