package com.priveren.vc.ui.treatment;

/**
 * Implemented by the activity's component to inject {@link TreatmentOptionsActivity}.
 */
public interface TreatmentOptionsInjector {
  /**
   * Receives the concrete activity; the base casts itself to this type.
   */
  void inject(TreatmentOptionsActivity activity);
}
