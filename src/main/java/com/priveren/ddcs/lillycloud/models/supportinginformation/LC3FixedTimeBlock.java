/*
 * Describes one fixed-regimen time window: start and end as plain strings plus targetBg and
 * sensitivityFactor quantities. It has the same fields as LC3BolusTimeBlock except carbRatio, and
 * equality is exact over all four fields.
 */
package com.priveren.ddcs.lillycloud.models.supportinginformation;

public class LC3FixedTimeBlock {
    private String startTime;
    private String endTime;
    private LC3Quantity targetBg;
    private LC3Quantity sensitivityFactor;

    public LC3FixedTimeBlock(String startTime, String endTime, LC3Quantity targetBg, LC3Quantity sensitivityFactor) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.targetBg = targetBg;
        this.sensitivityFactor = sensitivityFactor;
    }
    /**
     * Leaves all four fields null; equals called on such an instance with an LC3FixedTimeBlock
     * argument throws NullPointerException, because it reads startTime before any null check.
     */
    public LC3FixedTimeBlock() { super(); }

    public String getEndTime() {
        return endTime;
    }

    public LC3Quantity getSensitivityFactor() {
        return sensitivityFactor;
    }

    public String getStartTime() {
        return startTime;
    }

    public LC3Quantity getTargetBg() {
        return targetBg;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSensitivityFactor(LC3Quantity sensitivityFactor) {
        this.sensitivityFactor = sensitivityFactor;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTargetBg(LC3Quantity targetBg) {
        this.targetBg = targetBg;
    }

    @Override
    public boolean equals(Object object) {
        boolean returnValue = false;

        if (object instanceof LC3FixedTimeBlock) {
            LC3FixedTimeBlock fixedTimeBlock = (LC3FixedTimeBlock) object;
            // Checks run startTime, endTime, targetBg, sensitivityFactor and stop at the first
            // mismatch; a null startTime or endTime on the argument only makes the result false,
            // since String.equals returns false for null.
            if (startTime.equals(fixedTimeBlock.getStartTime())) {
                if (endTime.equals(fixedTimeBlock.getEndTime())) {
                    if (targetBg.equals(fixedTimeBlock.getTargetBg())) {
                        if (sensitivityFactor.equals(fixedTimeBlock.getSensitivityFactor())) {
                            returnValue = true;
                        }
                    }
                }
            }
        }

        return returnValue;
    }
}
