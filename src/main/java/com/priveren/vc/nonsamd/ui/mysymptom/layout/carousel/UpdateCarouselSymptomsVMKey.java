package com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel;

import gg.b_2;

import vg.a_2;

/**
 * Key for [UpdateCarouselSymptomsVM], derived from its class name.
 */
public final class UpdateCarouselSymptomsVMKey implements a_2 {
  /**
   * Derived from the class-name string, so editing that name also changes this key.
   */
  public static String getKey() {
    return b_2.c(UpdateCarouselSymptomsVMClassName.getClassName());
  }
}
