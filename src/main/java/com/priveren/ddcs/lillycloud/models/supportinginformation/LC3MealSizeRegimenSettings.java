/*
 * Holds meal-size calculator settings: optional adjustment factors, a list of time blocks, three
 * per-size quantities for small, medium and large meals, insulin duration and its type, and a
 * patient-modifiable flag. Only the implicit no-argument constructor exists, so an instance is
 * built empty and filled through setters, and equals compares all eight fields.
 */
package com.priveren.ddcs.lillycloud.models.supportinginformation;

import com.priveren.ddcs.lillycloud.Utils;
import com.priveren.ddcs.lillycloud.enums.InsulinDurationType;

import java.util.List;

public class LC3MealSizeRegimenSettings {
    private LC3AdjustmentFactors adjustmentFactors;
    private List<LC3MealSizeTimeBlock> timeBlocks;
    /**
     * The three meal-size quantities are independent fields with no ordering enforced among them,
     * so nothing here keeps smallMeal below largeMeal.
     */
    private LC3Quantity smallMeal;
    private LC3Quantity mediumMeal;
    private LC3Quantity largeMeal;
    private LC3Quantity insulinDuration;
    private InsulinDurationType insulinDurationType;
    /**
     * Primitive, so it defaults to false and needs no null check in equals.
     */
    private boolean patientModifiable;

    public LC3AdjustmentFactors getAdjustmentFactors() {
        return adjustmentFactors;
    }

    public List<LC3MealSizeTimeBlock> getTimeBlocks() {
        return timeBlocks;
    }

    public LC3Quantity getLargeMeal() {
        return largeMeal;
    }

    public LC3Quantity getInsulinDuration() {
        return insulinDuration;
    }

    public InsulinDurationType getInsulinDurationType() {
        return insulinDurationType;
    }

    public LC3Quantity getMediumMeal() {
        return mediumMeal;
    }

    public LC3Quantity getSmallMeal() {
        return smallMeal;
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

    public void setLargeMeal(LC3Quantity largeMeal) {
        this.largeMeal = largeMeal;
    }

    public void setMediumMeal(LC3Quantity mediumMeal) {
        this.mediumMeal = mediumMeal;
    }

    public void setPatientModifiable(boolean patientModifiable) {
        this.patientModifiable = patientModifiable;
    }

    public void setSmallMeal(LC3Quantity smallMeal) {
        this.smallMeal = smallMeal;
    }

    public void setTimeBlocks(List<LC3MealSizeTimeBlock> timeBlocks) {
        this.timeBlocks = timeBlocks;
    }

    @Override
    public boolean equals(Object object) {
        boolean returnValue = false;

        if (object instanceof LC3MealSizeRegimenSettings) {
            LC3MealSizeRegimenSettings regimenSettings = (LC3MealSizeRegimenSettings) object;
            // Unlike the bolus and fixed settings, this walk starts with adjustmentFactors and the
            // time block list before the scalar fields; the nesting stops at the first mismatch,
            // so the order changes which comparisons run but not the boolean outcome.
            if (Utils.nullCompare(adjustmentFactors, regimenSettings.getAdjustmentFactors())) {
                if (Utils.nullListCompare(timeBlocks, regimenSettings.getTimeBlocks())) {
                    if (Utils.nullCompare(insulinDuration, regimenSettings.getInsulinDuration())) {
                        if (Utils.nullCompare(insulinDurationType, regimenSettings.getInsulinDurationType())) {
                            // The flag is compared with == on primitives, the only field not
                            // routed through Utils.
                            if (isPatientModifiable() == regimenSettings.isPatientModifiable()) {
                                // Meal sizes are compared small, medium, large; for example, two
                                // objects that differ only in largeMeal pass seven checks and fail
                                // on the eighth.
                                if (Utils.nullCompare(smallMeal, regimenSettings.getSmallMeal())) {
                                    if (Utils.nullCompare(mediumMeal, regimenSettings.getMediumMeal())) {
                                        if (Utils.nullCompare(largeMeal, regimenSettings.getLargeMeal())) {
                                            returnValue = true;
                                        }
                                    }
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
