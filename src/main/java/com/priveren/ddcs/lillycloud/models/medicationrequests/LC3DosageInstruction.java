/*
 * Pairs a dose quantity with its timing and gives the pair value semantics: equals and hashCode
 * both use exactly these two fields. Because the setters can change either field, an instance used
 * as a set member or map key must not be changed while it is stored there.
 */
package com.priveren.ddcs.lillycloud.models.medicationrequests;

import com.priveren.ddcs.lillycloud.models.supportinginformation.LC3Quantity;

import java.util.Objects;

public class LC3DosageInstruction {
    private LC3Quantity doseQuantity;
    private LC3Timing timing;

    public LC3Quantity getDoseQuantity() {
        return doseQuantity;
    }

    public void setDoseQuantity(LC3Quantity doseQuantity) {
        this.doseQuantity = doseQuantity;
    }

    public LC3Timing getTiming() {
        return timing;
    }

    public void setTiming(LC3Timing timing) {
        this.timing = timing;
    }


    @Override
    public boolean equals(Object object) {
        boolean returnValue = false;

        if (object instanceof LC3DosageInstruction) {
            LC3DosageInstruction dosageInstruction = (LC3DosageInstruction) object;
            // Both fields are compared null-safely, so doseQuantity and timing may be null.
            // The timing check runs only after the quantities match.
            if (Objects.equals(doseQuantity, dosageInstruction.getDoseQuantity())) {
                if (Objects.equals(timing, dosageInstruction.getTiming())) {
                    returnValue = true;
                }
            }
        }

        return returnValue;
    }

    @Override
    public int hashCode() {
        // Objects.hash folds the fields in order as 31 * (31 * 1 + h(doseQuantity)) + h(timing),
        // with a null field counting as 0; when both are null the result is 961.
        return Objects.hash(doseQuantity, timing);
    }
}
