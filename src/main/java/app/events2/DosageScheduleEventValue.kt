/*
 * Holds a dosage schedule adjustment parsed by Gson. It turns the adjustment into an
 * AdjustScheduleModel when both dates are present, or into a string map of event parameters. Long
 * dates pass through DateUtils.toInstant and are written as UTC timestamps with milliseconds.
 */
package app.events2

import com.google.gson.annotations.SerializedName
import com.priveren.digh.ltshared.model.dosage.AdjustScheduleModel
import com.priveren.vc.common.extensions.DateUtils

data class DosageScheduleEventValue(
    @SerializedName("originalDate")
    var originalDate: Long? = null,
    @SerializedName("adjustedDate")
    val adjustedDate: Long? = null,
    @SerializedName("iterationLeftInKeepGoingPhase")
    val iterationLeftInKeepGoingPhase: Int?= null
) {

    fun toAdjustScheduleModel(): AdjustScheduleModel? =
        if (originalDate != null && adjustedDate != null)
            /**
             * originalDate is a mutable property, so it cannot smart-cast after the null check and
             * needs !!; adjustedDate is a val and smart-casts.
             */
            AdjustScheduleModel(originalDate!!, adjustedDate, iterationLeftInKeepGoingPhase)
        else null

    /**
     * Only non-null values become entries, and conditionId is stored under the key "indication".
     * If everything is null, the map is empty.
     */
    fun toMap(conditionId: String?): Map<String, String> {
        val result = hashMapOf<String, String>()

        originalDate?.let {
            result["originalDate"] = DateUtils.formatUtc(DateUtils.toInstant(it), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        }
        adjustedDate?.let {
            result["adjustedDate"] = DateUtils.formatUtc(DateUtils.toInstant(it), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        }
        iterationLeftInKeepGoingPhase?.let {
            result["iterationLeftInKeepGoingPhase"] = it.toString()
        }
        conditionId?.let {
            result["indication"] = it
        }
        return result
    }
}
