package com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel;

import dagger.internal.Preconditions;


/**
 * Key for [CarouselSymptomVM], derived from its class name.
 */
public final class CarouselSymptomVMKey {
  /**
   * Derived from the class-name string, so it must be kept in step with that name.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(CarouselSymptomVMClassName.getClassName());
  }
}
