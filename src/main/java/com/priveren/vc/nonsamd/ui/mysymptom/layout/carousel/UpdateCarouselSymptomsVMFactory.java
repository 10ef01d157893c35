/*
 * Creates a new UpdateCarouselSymptomsVM per call, forwarding six dependencies to its constructor
 * unchanged and in the declared parameter order.
 */
package com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel;

import com.priveren.vc.nonsamd.ui.imageviewer.ImageManager;
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator;

import kotlinx.coroutines.CoroutineDispatcher;

import app.symptoms.SymptomRepository;


/**
 * Builds an [UpdateCarouselSymptomsVM] from its dependencies.
 */
public final class UpdateCarouselSymptomsVMFactory {
  public static UpdateCarouselSymptomsVM create(SymptomRepository symptomRepository,
      CoroutineDispatcher coroutineDispatcher, MySymptomConfigurator mySymptomConfigurator,
      CarouselSymptomsConfigurator carouselSymptomsConfigurator, ImageManager imageManager,
      UpdateCarouselSymptomsConfigurator updateCarouselSymptomsConfigurator) {
    // Here the repository and dispatcher come first, ahead of the three configurators and the
    // image manager. This differs from the sibling factories, so the constructor's own order must
    // be followed when parameters change.
    return new UpdateCarouselSymptomsVM(symptomRepository, coroutineDispatcher, mySymptomConfigurator, carouselSymptomsConfigurator, imageManager, updateCarouselSymptomsConfigurator);
  }
}
