/*
 * Holds fixed-dose regimen settings: optional adjustment factors, a list of per-meal doses, a list
 * of time blocks, insulin duration and its type, and a patient-modifiable flag. It has only the
 * implicit no-argument constructor, so every field is filled through its setter, and both lists
 * are stored and returned by reference.
 */
package com.priveren.ddcs.lillycloud.models.supportinginformation;

import com.priveren.ddcs.lillycloud.Utils;
import com.priveren.ddcs.lillycloud.enums.InsulinDurationType;

import java.util.List;

public class LC3FixedRegimenSettings {
    private LC3AdjustmentFactors adjustmentFactors;
    /**
     * Entries are LC3MealDose, whose equals dereferences its own dose and meal, and entries built
     * with its no-argument constructor start with both null.
     */
    private List<LC3MealDose> fixedDoses;
    private List<LC3FixedTimeBlock> timeBlocks;
    private LC3Quantity insulinDuration;
    private InsulinDurationType insulinDurationType;
    /**
     * Primitive, so it starts false, and an instance whose setter was never called compares equal
     * to one set to false.
     */
    private boolean patientModifiable;

    public LC3AdjustmentFactors getAdjustmentFactors() {
        return adjustmentFactors;
    }

    public List<LC3MealDose> getFixedDoses() {
        return fixedDoses;
    }

    public List<LC3FixedTimeBlock> getTimeBlocks() {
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

    public void setFixedDoses(List<LC3MealDose> fixedDoses) {
        this.fixedDoses = fixedDoses;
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

    public void setTimeBlocks(List<LC3FixedTimeBlock> timeBlocks) {
        this.timeBlocks = timeBlocks;
    }

    @Override
    public boolean equals(Object object) {
        boolean returnValue = false;

        if (object instanceof LC3FixedRegimenSettings) {
            LC3FixedRegimenSettings regimenSettings = (LC3FixedRegimenSettings) object;
            // Scalar fields are compared first and the two lists last, so a mismatch in duration,
            // type or flag ends the check before either list is examined. Both lists use
            // Utils.nullListCompare and the other objects Utils.nullCompare; only the flag uses
            // ==.
            if (Utils.nullCompare(insulinDuration, regimenSettings.getInsulinDuration())) {
                if (Utils.nullCompare(insulinDurationType, regimenSettings.getInsulinDurationType())) {
                    if (isPatientModifiable() == regimenSettings.isPatientModifiable()) {
                        if (Utils.nullCompare(adjustmentFactors, regimenSettings.getAdjustmentFactors())) {
                            if (Utils.nullListCompare(fixedDoses, regimenSettings.getFixedDoses())) {
                                if (Utils.nullListCompare(timeBlocks, regimenSettings.getTimeBlocks())) {
                                    returnValue = true;
                                }
                            }
                        }
                    }
                }
            }
        }

        return returnValue;
    }
}
