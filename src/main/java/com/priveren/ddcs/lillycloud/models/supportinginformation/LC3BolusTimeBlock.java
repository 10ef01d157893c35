/*
 * Describes one bolus time window by start and end time strings plus three LC3Quantity values,
 * targetBg, sensitivityFactor and carbRatio, and compares two windows field by field. Times are
 * kept as plain strings, so no parsing or range check happens here.
 */
package com.priveren.ddcs.lillycloud.models.supportinginformation;

public class LC3BolusTimeBlock {
    private String startTime;
    private String endTime;
    private LC3Quantity targetBg;
    private LC3Quantity sensitivityFactor;
    private LC3Quantity carbRatio;

    /**
     * Parameters follow field order; the no-argument form leaves all five fields null, which
     * matters because equals reads them directly.
     */
    public LC3BolusTimeBlock(String startTime, String endTime, LC3Quantity targetBg,
                             LC3Quantity sensitivityFactor, LC3Quantity carbRatio) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.targetBg = targetBg;
        this.sensitivityFactor = sensitivityFactor;
        this.carbRatio = carbRatio;
    }
    public LC3BolusTimeBlock() { super(); }

    public LC3Quantity getCarbRatio() {
        return carbRatio;
    }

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

    public void setCarbRatio(LC3Quantity carbRatio) {
        this.carbRatio = carbRatio;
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

        if (object instanceof LC3BolusTimeBlock) {
            LC3BolusTimeBlock bolusTimeBlock = (LC3BolusTimeBlock) object;
            // Each field of this object is dereferenced directly, so every field that gets
            // compared must be non-null on the receiving side or equals throws
            // NullPointerException; a null time on the argument just yields false. Checks stop at
            // the first mismatch, so a block whose startTime differs returns false before any
            // later null field is reached. Start and end times match only as identical strings.
            if (startTime.equals(bolusTimeBlock.getStartTime())) {
                if (endTime.equals(bolusTimeBlock.getEndTime())) {
                    if (targetBg.equals(bolusTimeBlock.getTargetBg())) {
                        if (sensitivityFactor.equals(bolusTimeBlock.getSensitivityFactor())) {
                            if (carbRatio.equals(bolusTimeBlock.getCarbRatio())) {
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
