/*
 * Describes one onboarding stage: its id, whether the user selected it, whether it is on, and its
 * backward and forward links.
 */
package enrollment

import com.google.gson.annotations.SerializedName

data class OnBoardingStages(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("isUserSelected")
    val isUserSelected: Boolean? = null,

    @SerializedName("isStageOn")
    val isStageOn: Boolean? = null,

    @SerializedName("nextStage")
    val nextStage: NextStage? = null,

    @SerializedName("prevStage")
    val prevStage: PreviousStage? = null

)
