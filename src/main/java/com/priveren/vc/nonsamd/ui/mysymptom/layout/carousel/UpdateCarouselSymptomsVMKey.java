package com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel;

import dagger.internal.Preconditions;


/**
 * Key for [UpdateCarouselSymptomsVM], derived from its class name.
 */
public final class UpdateCarouselSymptomsVMKey {
  /**
   * Derived from the class-name string, so editing that name also changes this key.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(UpdateCarouselSymptomsVMClassName.getClassName());
  }
}
