package com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel;

/**
 * Holds the fully qualified class name of [UpdateCarouselSymptomsVM].
 */
public final class UpdateCarouselSymptomsVMClassName {
  /**
   * Written as a literal, so moving UpdateCarouselSymptomsVM to another package requires editing
   * this string.
   */
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM";
  }
}
