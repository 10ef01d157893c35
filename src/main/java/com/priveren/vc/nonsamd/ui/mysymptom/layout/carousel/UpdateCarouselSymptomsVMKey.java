package com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Key for [UpdateCarouselSymptomsVM], derived from its class name.
 */
public final class UpdateCarouselSymptomsVMKey implements Provider {
  /**
   * Derived from the class-name string, so editing that name also changes this key.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(UpdateCarouselSymptomsVMClassName.getClassName());
  }
}
