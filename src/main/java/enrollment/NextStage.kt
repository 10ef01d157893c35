/*
 * Forward-navigation settings for an onboarding stage; each field is nullable and defaults to
 * null.
 */
package enrollment

import com.google.gson.annotations.SerializedName

data class NextStage(

    @SerializedName("canNavigateNext")
    val isNavigateNext: Boolean? = null,

    @SerializedName("on")
    val on: String? = null,

    @SerializedName("off")
    val off: String? = null

)
