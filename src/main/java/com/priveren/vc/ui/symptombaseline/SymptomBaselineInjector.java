package com.priveren.vc.ui.symptombaseline;

/**
 * Implemented by the activity's component to inject {@link SymptomBaselineActivity}.
 */
public interface SymptomBaselineInjector {
  /**
   * Receives the concrete activity; the base casts itself to this type.
   */
  void inject(SymptomBaselineActivity activity);
}
