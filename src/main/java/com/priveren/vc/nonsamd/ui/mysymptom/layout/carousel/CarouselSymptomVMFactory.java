/*
 * Builds a fresh CarouselSymptomVM on every call from five dependencies, forwarded directly to its
 * constructor without caching or checks.
 */
package com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel;

import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator;

import kotlinx.coroutines.CoroutineDispatcher;

import app.symptoms.SymptomRepository;


/**
 * Builds a [CarouselSymptomVM] from its dependencies.
 */
public final class CarouselSymptomVMFactory {
  public static CarouselSymptomVM create(CarouselSymptomsConfigurator carouselSymptomsConfigurator,
      MySymptomConfigurator mySymptomConfigurator, SymptomRepository symptomRepository,
      FeatureAvailabilityChecker featureAvailabilityChecker,
      CoroutineDispatcher coroutineDispatcher) {
    // Both configurators are passed: the carousel-specific one first, then the shared
    // MySymptomConfigurator. The dispatcher goes last, matching the parameter list, and a null
    // argument is passed on as is.
    return new CarouselSymptomVM(carouselSymptomsConfigurator, mySymptomConfigurator, symptomRepository, featureAvailabilityChecker, coroutineDispatcher);
  }
}
