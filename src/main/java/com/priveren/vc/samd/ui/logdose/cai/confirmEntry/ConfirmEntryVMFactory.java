/*
 * Creates a new ConfirmEntryVM on each call, wrapping the given ReviewEntryMedicationConfigurator;
 * the factory keeps no state between calls.
 */
package com.priveren.vc.samd.ui.logdose.cai.confirmEntry;

import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationConfigurator;

import javax.inject.Provider;

public final class ConfirmEntryVMFactory {
    public static ConfirmEntryVM create(ReviewEntryMedicationConfigurator reviewEntryMedicationConfigurator) {
        return new ConfirmEntryVM(reviewEntryMedicationConfigurator);
    }
}
