/*
 * Holds five optional numeric adjustment factors and compares two sets of them field by field.
 * Each field is a boxed Double, so it can be null as well as a number, and the no-argument
 * constructor leaves all five null until the setters fill them.
 */
package com.priveren.ddcs.lillycloud.models.supportinginformation;

import com.priveren.ddcs.lillycloud.Utils;

public class LC3AdjustmentFactors {
    private Double activity;
    private Double stress;
    private Double illness;
    private Double menstruation;
    private Double steroid;

    /**
     * Arguments are positional in the order activity, stress, illness, menstruation, steroid,
     * which differs from the alphabetical order of the getters and setters, so swapping two Double
     * arguments still compiles.
     */
    public LC3AdjustmentFactors(Double activity, Double stress,
                                Double illness, Double menstruation, Double steroid) {
        super();

        this.activity = activity;
        this.stress = stress;
        this.illness = illness;
        this.menstruation = menstruation;
        this.steroid = steroid;
    }

    public LC3AdjustmentFactors() {
        super();
    }

    public Double getActivity() {
        return activity;
    }

    public Double getIllness() {
        return illness;
    }

    public Double getMenstruation() {
        return menstruation;
    }

    public Double getSteroid() {
        return steroid;
    }

    public Double getStress() {
        return stress;
    }

    public void setActivity(Double activity) {
        this.activity = activity;
    }

    public void setIllness(Double illness) {
        this.illness = illness;
    }

    public void setMenstruation(Double menstruation) {
        this.menstruation = menstruation;
    }

    public void setSteroid(Double steroid) {
        this.steroid = steroid;
    }

    public void setStress(Double stress) {
        this.stress = stress;
    }

    @Override
    public boolean equals(Object object) {
        boolean returnValue = false;
        LC3AdjustmentFactors adjustmentFactors;
        // Fields are checked in declaration order and the nesting stops at the first mismatch;
        // each pair goes through Utils.nullCompare, and only when all five pass does the result
        // become true. A null or differently typed argument fails the instanceof test and returns
        // false.
        if (object instanceof LC3AdjustmentFactors) {
            adjustmentFactors = (LC3AdjustmentFactors) object;
            if (Utils.nullCompare(activity, adjustmentFactors.getActivity())) {
                if (Utils.nullCompare(stress, adjustmentFactors.getStress())) {
                    if (Utils.nullCompare(illness, adjustmentFactors.getIllness())) {
                        if (Utils.nullCompare(menstruation, adjustmentFactors.getMenstruation())) {
                            if (Utils.nullCompare(steroid, adjustmentFactors.getSteroid())) {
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
