/*
 * Backward-navigation settings for an onboarding stage, mirroring NextStage; every field is
 * nullable and defaults to null.
 */
package enrollment

import com.google.gson.annotations.SerializedName

data class PreviousStage(

    @SerializedName("canNavigatePrev")
    val isNavigatePrev: Boolean? = null,

    @SerializedName("on")
    val on: String? = null,

    @SerializedName("off")
    val off: String? = null

)
