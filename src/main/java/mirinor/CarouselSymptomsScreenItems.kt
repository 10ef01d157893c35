/*
 * Describes one symptom item in a carousel, read and written by Gson through the SerializedName
 * keys, with separate title and subtitle text for today and for the historical view and a minimum
 * and maximum range kept as strings.
 */
package mirinor

import com.google.gson.annotations.SerializedName
import symptoms.ItemState

/**
 * progressSymptom, isSliderValueSelected, selectedSliderValue and imagePath are var, so the item's
 * state can change after it is built; imagePath has no SerializedName key.
 */
data class CarouselSymptomsScreenItems(
    @SerializedName("symptomConfigId")
    val symptomConfigId: String,
    @SerializedName("todayTitle")
    val todayTitle: String,
    @SerializedName("todaySubtitle")
    val todaySubtitle: String,
    @SerializedName("historicalTitle")
    val historicalTitle: String,
    @SerializedName("historicalSubtitle")
    val historicalSubtitle: String,
    @SerializedName("minRange")
    val minRange: String,
    @SerializedName("maxRange")
    val maxRange: String,
    @SerializedName("progressSymptom")
    var progressSymptom: ItemState,
    @SerializedName("showUpperMinMaxScale")
    val showUpperMinMaxScale: Boolean = false,
    @SerializedName("isSliderValueSelected")
    var isSliderValueSelected: Boolean? = null,
    @SerializedName("selectedSliderValue")
    var selectedSliderValue: Int? = null,
    var imagePath: String? = null,
)
