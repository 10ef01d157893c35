/*
 * Supplies ReviewEntryMedicationVM's fully qualified class name, which
 * ReviewEntryMedicationVMMapKey returns as the map key.
 */
package com.priveren.vc.ui.dashboard.progress.reviewEntryMedication;

public final class ReviewEntryMedicationVMClassName {
  public static String getReviewEntryMedicationVMClassName() {
    return "com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM";
  }
}
