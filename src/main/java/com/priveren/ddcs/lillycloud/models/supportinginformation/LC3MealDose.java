/*
 * Pairs a dose quantity with the Meal it belongs to and compares pairs by both values.
 */
package com.priveren.ddcs.lillycloud.models.supportinginformation;

import com.priveren.ddcs.lillycloud.enums.Meal;

public class LC3MealDose {
    private LC3Quantity dose;
    private Meal meal;

    public LC3MealDose(LC3Quantity dose, Meal meal) {
        this.dose = dose;
        this.meal = meal;
    }
    public LC3MealDose() { super(); }

    public LC3Quantity getDose() {
        return dose;
    }

    public Meal getMeal() {
        return meal;
    }

    public void setDose(LC3Quantity dose) {
        this.dose = dose;
    }

    public void setMeal(Meal meal) {
        this.meal = meal;
    }

    @Override
    public boolean equals(Object object) {
        boolean returnValue = false;

        if (object instanceof LC3MealDose) {
            LC3MealDose mealDose = (LC3MealDose) object;
            // dose and meal on this object must be non-null, since each is dereferenced without a
            // check; meal is checked only after the doses match.
            if (dose.equals(mealDose.getDose())) {
                if (meal.equals(mealDose.getMeal())) {
                    returnValue = true;
                }
            }
        }

        return returnValue;
    }
}
