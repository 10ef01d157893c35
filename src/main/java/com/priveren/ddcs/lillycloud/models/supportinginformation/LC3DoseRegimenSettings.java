/*
 * Aggregates the four regimen setting types, autonomy, bolus calculator, fixed dose and meal size
 * calculator, into one value whose equality requires all four parts to match. Any of the four may
 * be null, and nothing here requires that only one be set, so several or none may be present at
 * once.
 */
package com.priveren.ddcs.lillycloud.models.supportinginformation;

import com.priveren.ddcs.lillycloud.Utils;

public class LC3DoseRegimenSettings {
    private LC3AutonomyRegimenSettings autonomy;
    private LC3BolusRegimenSettings bolusCalculator;
    private LC3FixedRegimenSettings fixedDose;
    private LC3MealSizeRegimenSettings mealSizeCalculator;

    /**
     * Arguments are stored in the same order as the fields, without copying or validation.
     */
    public LC3DoseRegimenSettings(LC3AutonomyRegimenSettings autonomy,
                                  LC3BolusRegimenSettings bolusCalculator,
                                  LC3FixedRegimenSettings fixedDose,
                                  LC3MealSizeRegimenSettings mealSizeCalculator) {
        this.autonomy = autonomy;
        this.bolusCalculator = bolusCalculator;
        this.fixedDose = fixedDose;
        this.mealSizeCalculator = mealSizeCalculator;
    }
    public LC3DoseRegimenSettings() { super(); }

    public LC3AutonomyRegimenSettings getAutonomy() {
        return autonomy;
    }

    public LC3BolusRegimenSettings getBolusCalculator() {
        return bolusCalculator;
    }

    public LC3FixedRegimenSettings getFixedDose() {
        return fixedDose;
    }

    public LC3MealSizeRegimenSettings getMealSizeCalculator() {
        return mealSizeCalculator;
    }

    public void setAutonomy(LC3AutonomyRegimenSettings autonomy) {
        this.autonomy = autonomy;
    }

    public void setBolusCalculator(LC3BolusRegimenSettings bolusCalculator) {
        this.bolusCalculator = bolusCalculator;
    }

    public void setFixedDose(LC3FixedRegimenSettings fixedDose) {
        this.fixedDose = fixedDose;
    }

    public void setMealSizeCalculator(LC3MealSizeRegimenSettings mealSizeCalculator) {
        this.mealSizeCalculator = mealSizeCalculator;
    }

    @Override
    public boolean equals(Object object) {
        boolean returnValue = false;

        if (object instanceof LC3DoseRegimenSettings) {
            LC3DoseRegimenSettings doseRegimenSettings = (LC3DoseRegimenSettings) object;
            // The four parts are checked in field order, each through Utils.nullCompare, and the
            // nesting stops at the first part that fails, leaving the result false; true needs all
            // four to pass. A null or differently typed argument never gets past instanceof.
            if (Utils.nullCompare(autonomy, doseRegimenSettings.getAutonomy())) {
                if (Utils.nullCompare(bolusCalculator, doseRegimenSettings.getBolusCalculator())) {
                    if (Utils.nullCompare(fixedDose, doseRegimenSettings.getFixedDose())) {
                        if (Utils.nullCompare(mealSizeCalculator, doseRegimenSettings.getMealSizeCalculator())) {
                            returnValue = true;
                        }
                    }
                }
            }
        }

        return returnValue;
    }
}
