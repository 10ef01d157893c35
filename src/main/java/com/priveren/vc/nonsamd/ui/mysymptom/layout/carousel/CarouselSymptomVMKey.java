package com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Key for [CarouselSymptomVM], derived from its class name.
 */
public final class CarouselSymptomVMKey implements Provider {
  /**
   * Derived from the class-name string, so it must be kept in step with that name.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(CarouselSymptomVMClassName.getClassName());
  }
}
