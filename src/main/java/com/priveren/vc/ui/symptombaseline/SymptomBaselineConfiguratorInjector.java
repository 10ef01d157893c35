package com.priveren.vc.ui.symptombaseline;

import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator;

/**
 * Sets the injected {@link MySymptomConfigurator} on a {@link SymptomBaselineActivity}.
 */
public final class SymptomBaselineConfiguratorInjector {
  /**
   * Writes the field directly, replacing any earlier value; the field must stay visible in this
   * package.
   */
  public static void injectConfigurator(SymptomBaselineActivity activity,
      MySymptomConfigurator symptomConfigurator) {
    activity.symptomConfigurator = symptomConfigurator;
  }
}
