package com.priveren.vc.samd.ui.logdose.cai.confirmEntry;

import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationConfigurator;

import vg.a_2;

public final class ConfirmEntryVMFactory implements a_2 {
    /**
     * Takes the same configurator type as BaseConfirmEntryVMFactory; each call builds a new
     * ConfirmEntryVM.
     */
    public static ConfirmEntryVM create(ReviewEntryMedicationConfigurator reviewEntryMedicationConfigurator) {
        return new ConfirmEntryVM(reviewEntryMedicationConfigurator);
    }
}
