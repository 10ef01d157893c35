/*
 * Maps a section id to the ids of its stages, given as strings.
 */
package enrollment

import com.google.gson.annotations.SerializedName

data class OnBoardingSection(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("stages")
    val stages: List<String>? = null

)
