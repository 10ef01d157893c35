/*
 * Gson model of one setup stage: its next-stage primary and secondary actions, its previous and
 * next stage, and whether the stage is on.
 */
package com.priveren.vc.samd.ui.setupplan

import com.google.gson.annotations.SerializedName

data class Stages(
  @SerializedName("nextStagePrimaryAction") val nextStagePrimaryAction: PrimaryAction,
  @SerializedName("nextStageSecondaryAction") val nextStageSecondaryAction: SecondaryAction,
  @SerializedName("prevStage") val prevStage: PrevStage,
  @SerializedName("isStageOn") val isStageOn: Boolean,
  @SerializedName("nextStage") val nextStage: NextStage,
)
