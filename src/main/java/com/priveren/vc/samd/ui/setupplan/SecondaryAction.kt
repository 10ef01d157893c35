/*
 * Gson model pairing the positive and negative secondary actions under keys "positive" and
 * "negative".
 */
package com.priveren.vc.samd.ui.setupplan

import com.google.gson.annotations.SerializedName

data class SecondaryAction(
  @SerializedName("positive") val positiveSecondaryAction: PositiveSecondaryAction,
  @SerializedName("negative") val negativeSecondaryAction: NegativeSecondaryAction,
)
