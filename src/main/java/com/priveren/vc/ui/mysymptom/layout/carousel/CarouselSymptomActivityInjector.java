/*
 * Declares the method the Hilt component uses to inject CarouselSymptomActivity.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel;

public interface CarouselSymptomActivityInjector {
  public abstract void injectCarouselSymptomActivity(CarouselSymptomActivity activity);
}
