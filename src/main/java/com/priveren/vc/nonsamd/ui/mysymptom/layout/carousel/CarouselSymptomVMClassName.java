package com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel;

/**
 * Holds the fully qualified class name of [CarouselSymptomVM].
 */
public final class CarouselSymptomVMClassName {
  /**
   * Written as a literal, so moving CarouselSymptomVM to another package requires editing this
   * string.
   */
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM";
  }
}
