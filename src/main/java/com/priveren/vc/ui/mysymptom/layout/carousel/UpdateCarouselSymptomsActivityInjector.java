/*
 * Declares the method the Hilt component uses to inject UpdateCarouselSymptomsActivity.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel;

public interface UpdateCarouselSymptomsActivityInjector {
  public abstract void injectUpdateCarouselSymptomsActivity(UpdateCarouselSymptomsActivity activity);
}
