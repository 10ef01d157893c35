/*
 * Holds the three texts of one HIPAA state, mapped by Gson names, each defaulting to null.
 */
package com.priveren.vc.nonsamd.ui.onboarding.hipaa

import com.google.gson.annotations.SerializedName

public data class HipaaStateItems(
  @SerializedName("state") val state: String? = null,
  @SerializedName("lblHeader") val header: String? = null,
  @SerializedName("lblCardFooter") val cardFooter: String? = null,
)
