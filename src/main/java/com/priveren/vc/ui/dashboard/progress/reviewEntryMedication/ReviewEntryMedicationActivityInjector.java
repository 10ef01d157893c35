package com.priveren.vc.ui.dashboard.progress.reviewEntryMedication;

/**
 * Lets the component fill the injectable members of a ReviewEntryMedicationActivity.
 */
public interface ReviewEntryMedicationActivityInjector {
  void inject(ReviewEntryMedicationActivity base);
}
