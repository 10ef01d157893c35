/*
 * Groups an initial meal titration dose with a list of meal doses, and compares two groupings by
 * both. The list is stored and returned by reference, so changes made through the getter's result
 * show up in this object.
 */
package com.priveren.ddcs.lillycloud.models.supportinginformation;

import com.priveren.ddcs.lillycloud.Utils;

import java.util.List;

public class LC3AutonomyRegimenSettings {
    private LC3MealDose initialMealTitration;
    private List<LC3MealDose> mealsToDoseAsStable;

    public LC3MealDose getInitialMealTitration() {
        return initialMealTitration;
    }

    public void setInitialMealTitration(LC3MealDose initialMealTitration) {
        this.initialMealTitration = initialMealTitration;
    }

    public List<LC3MealDose> getMealsToDoseAsStable() {
        return mealsToDoseAsStable;
    }

    public void setMealsToDoseAsStable(List<LC3MealDose> mealsToDoseAsStable) {
        this.mealsToDoseAsStable = mealsToDoseAsStable;
    }

    @Override
    public boolean equals(Object object) {
        boolean returnValue = false;

        if (object instanceof LC3AutonomyRegimenSettings) {
            LC3AutonomyRegimenSettings regimenSettings = (LC3AutonomyRegimenSettings) object;
            // The list is compared first, through Utils.nullListCompare. initialMealTitration is
            // then compared, with two null values counting as equal.
            if (Utils.nullListCompare(mealsToDoseAsStable, regimenSettings.getMealsToDoseAsStable())) {
                // The ternary handles a null initialMealTitration without calling a method on it;
                // a non-null one defers to LC3MealDose.equals, which dereferences its own dose and
                // meal and so needs both to be set.
                if (initialMealTitration == null ? regimenSettings.getInitialMealTitration() == null
                        : initialMealTitration.equals(regimenSettings.getInitialMealTitration())) {
                    returnValue = true;
                }
            }
        }

        return returnValue;
    }
}
