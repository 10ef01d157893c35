package com.priveren.ddcs.lillycloud.models.supportinginformation;

import java.util.Objects;

/**
 * Holds the target glucose, sensitivity factor and carb ratio that apply between a start and an
 * end time for one meal size.
 */
public class LC3MealSizeTimeBlock {

  /**
   * Start time of the time period covered by the meal size and its associated parameters
   */
  private String startTime;

  /**
   * End time of the time period covered by the meal size and its associated parameters
   */
  private String endTime;

  /**
   * Target blood glucose level for the meal size in the given time period
   */
  private LC3Quantity targetBg;

  /**
   * Sensitivity factor for the meal size in the given time period
   */
  private LC3Quantity sensitivityFactor;

  /**
   * Carb Ratio for the meal size in the given time period
   */
  private LC3Quantity carbRatio;

  /**
   * Stores the given references as they are; no argument is checked, so any of them may be null.
   */
  public LC3MealSizeTimeBlock(String startTime, String endTime, LC3Quantity targetBg, LC3Quantity sensitivityFactor, LC3Quantity carbRatio) {
    this.startTime = startTime;
    this.endTime = endTime;
    this.targetBg = targetBg;
    this.sensitivityFactor = sensitivityFactor;
    this.carbRatio = carbRatio;
  }

  /**
   * Leaves every field null; equals treats two null fields as equal.
   */
  public LC3MealSizeTimeBlock() {}

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof LC3MealSizeTimeBlock)) {
      return false;
    }

    LC3MealSizeTimeBlock mealSizeTimeBlock = (LC3MealSizeTimeBlock) object;

    // Compares every field null-safely, so two null fields match and a null against a
    // non-null field gives false.
    return (Objects.equals(startTime, mealSizeTimeBlock.getStartTime()))
      && (Objects.equals(endTime, mealSizeTimeBlock.getEndTime()))
      && (Objects.equals(targetBg, mealSizeTimeBlock.getTargetBg()))
      && (Objects.equals(sensitivityFactor, mealSizeTimeBlock.getSensitivityFactor()))
      && (Objects.equals(carbRatio, mealSizeTimeBlock.getCarbRatio()));
  }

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
}
