/*
 * Bundles the bolus-calculator settings: insulin duration and its type, optional adjustment
 * factors, a list of time blocks, and a patient-modifiable flag. Equality walks all five fields in
 * a fixed order and is true only when every one of them matches.
 */
package com.priveren.ddcs.lillycloud.models.supportinginformation;

import com.priveren.ddcs.lillycloud.Utils;
import com.priveren.ddcs.lillycloud.enums.InsulinDurationType;

import java.util.List;

public class LC3BolusRegimenSettings {
    private LC3AdjustmentFactors adjustmentFactors;
    private List<LC3BolusTimeBlock> timeBlocks;
    private LC3Quantity insulinDuration;
    private InsulinDurationType insulinDurationType;
    /**
     * A primitive boolean, so it defaults to false and never holds null; neither constructor sets
     * it, only setPatientModifiable does.
     */
    private boolean patientModifiable;

    /**
     * Takes insulinDuration first and insulinDurationType last, not in field order, and leaves
     * patientModifiable at false.
     */
    public LC3BolusRegimenSettings(LC3Quantity insulinDuration,
                                   LC3AdjustmentFactors adjustmentFactors,
                                   List<LC3BolusTimeBlock> timeBlocks,
                                   InsulinDurationType insulinDurationType) {
        this.insulinDuration = insulinDuration;
        this.adjustmentFactors = adjustmentFactors;
        this.timeBlocks = timeBlocks;
        this.insulinDurationType = insulinDurationType;
    }
    public LC3BolusRegimenSettings() { super();}

    public LC3AdjustmentFactors getAdjustmentFactors() {
        return adjustmentFactors;
    }

    public List<LC3BolusTimeBlock> getTimeBlocks() {
        return timeBlocks;
    }

    public LC3Quantity getInsulinDuration() {
        return insulinDuration;
    }

    public InsulinDurationType getInsulinDurationType() {
        return insulinDurationType;
    }

    public boolean isPatientModifiable() {
        return patientModifiable;
    }

    public void setAdjustmentFactors(LC3AdjustmentFactors adjustmentFactors) {
        this.adjustmentFactors = adjustmentFactors;
    }

    public void setInsulinDuration(LC3Quantity insulinDuration) {
        this.insulinDuration = insulinDuration;
    }

    public void setInsulinDurationType(InsulinDurationType insulinDurationType) {
        this.insulinDurationType = insulinDurationType;
    }

    public void setPatientModifiable(boolean patientModifiable) {
        this.patientModifiable = patientModifiable;
    }

    public void setTimeBlocks(List<LC3BolusTimeBlock> timeBlocks) {
        this.timeBlocks = timeBlocks;
    }

    @Override
    public boolean equals(Object object) {
        // Starts false; a null argument fails instanceof and keeps it false.
        boolean returnValue = false;

        if (object instanceof LC3BolusRegimenSettings) {
            LC3BolusRegimenSettings regimenSettings = (LC3BolusRegimenSettings) object;
            if (Utils.nullCompare(insulinDuration, regimenSettings.getInsulinDuration())) {
                if (Utils.nullCompare(insulinDurationType, regimenSettings.getInsulinDurationType())) {
                    // The flag is compared with == on primitives, so an instance whose flag was
                    // never set equals one explicitly set to false.
                    if (isPatientModifiable() == regimenSettings.isPatientModifiable()) {
                        if (Utils.nullCompare(adjustmentFactors, regimenSettings.getAdjustmentFactors())) {
                            // The list goes through Utils.nullListCompare rather than nullCompare,
                            // and it is checked last, so a mismatch in any earlier field ends the
                            // comparison before the list is touched.
                            if (Utils.nullListCompare(timeBlocks, regimenSettings.getTimeBlocks())) {
                                returnValue = true;
                            }
                        }
                    }
                }
            }
        }

        return returnValue;
    }
}
