package com.priveren.ddcs.lillycloud.models.medicationrequests;

import com.priveren.ddcs.lillycloud.models.supportinginformation.LC3Quantity;

/**
 * A dose amount paired with its timing. Both must match for two instructions to be equal.
 */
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
            // Both fields are dereferenced directly, so doseQuantity and timing must be non-null
            // on this object. The timing check runs only after the quantities match.
            if (doseQuantity.equals(dosageInstruction.getDoseQuantity())) {
                if (timing.equals(dosageInstruction.getTiming())) {
                    returnValue = true;
                }
            }
        }

        return returnValue;
    }
}
