package com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication;

import vg.a_2;

public final class ConfirmDuplicateEntryVMFactory implements a_2 {
    /**
     * Each call returns a new ConfirmDuplicateEntryVM; the configurator is passed through
     * unchecked.
     */
    public static ConfirmDuplicateEntryVM create(ReviewEntryMedicationConfigurator reviewEntryMedicationConfigurator) {
        return new ConfirmDuplicateEntryVM(reviewEntryMedicationConfigurator);
    }
}
