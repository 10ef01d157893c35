/*
 * Creates a new ConfirmDuplicateEntryVM on each call around the given
 * ReviewEntryMedicationConfigurator, without a null check.
 */
package com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication;

import javax.inject.Provider;

public final class ConfirmDuplicateEntryVMFactory {
    public static ConfirmDuplicateEntryVM create(ReviewEntryMedicationConfigurator reviewEntryMedicationConfigurator) {
        return new ConfirmDuplicateEntryVM(reviewEntryMedicationConfigurator);
    }
}
