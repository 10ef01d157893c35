package com.priveren.vc.ui.dashboard.progress.reviewEntryMedication;

/**
 * Lets the component fill the injectable members of a ReviewEntryMedicationFragment.
 */
public interface ReviewEntryMedicationFragmentInjector {
  void inject(ReviewEntryMedicationFragment reviewEntryMedicationFragment);
}
