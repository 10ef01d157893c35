package com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel;

import gg.b_2;

import vg.a_2;

/**
 * Key for [CarouselSymptomVM], derived from its class name.
 */
public final class CarouselSymptomVMKey implements a_2 {
  /**
   * Derived from the class-name string, so it must be kept in step with that name.
   */
  public static String getKey() {
    return b_2.c(CarouselSymptomVMClassName.getClassName());
  }
}
