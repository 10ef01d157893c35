package com.priveren.vc.samd.ui.logdose.cai.confirmEntry;

import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationConfigurator;

import vg.a_2;

public final class BaseConfirmEntryVMFactory implements a_2 {
    /**
     * Takes the review-entry configurator from the dashboard package; each call builds a new
     * BaseConfirmEntryVM.
     */
    public static BaseConfirmEntryVM create(ReviewEntryMedicationConfigurator reviewEntryMedicationConfigurator) {
        return new BaseConfirmEntryVM(reviewEntryMedicationConfigurator);
    }
}
