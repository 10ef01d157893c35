/*
 * Returns the ReviewEntryMedicationVM class name as its map key, after Dagger's check that a
 * provided value is not null.
 */
package com.priveren.vc.ui.dashboard.progress.reviewEntryMedication;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ReviewEntryMedicationVMMapKey {
  public static String provideMapKey() {
    return Preconditions.checkNotNullFromProvides(ReviewEntryMedicationVMClassName.getReviewEntryMedicationVMClassName());
  }
}
