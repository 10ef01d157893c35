/*
 * Creates a new BaseConfirmEntryVM on each call from a ReviewEntryMedicationConfigurator, the same
 * input ConfirmEntryVMFactory and ConfirmDuplicateEntryVMFactory take.
 */
package com.priveren.vc.samd.ui.logdose.cai.confirmEntry;

import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationConfigurator;

import javax.inject.Provider;

public final class BaseConfirmEntryVMFactory {
    public static BaseConfirmEntryVM create(ReviewEntryMedicationConfigurator reviewEntryMedicationConfigurator) {
        return new BaseConfirmEntryVM(reviewEntryMedicationConfigurator);
    }
}
