/*
 * Groups six kinds of logbook record lists into one object mapped by Gson, each under a JSON key
 * equal to its property name. Every list is nullable and defaults to null, so a missing key leaves
 * null rather than an empty list. Dosage and topical records share the Dosage type.
 */
package logbook.model

import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SymptomRecord
import com.google.gson.annotations.SerializedName

data class LogbookEntries(
    @SerializedName("symptomRecords")
    val symptomRecords: List<SymptomRecord>? = null,
    @SerializedName("dosageRecords")
    val dosageRecords: List<Dosage>? = null,
    @SerializedName("topicalRecords")
    val topicalRecords: List<Dosage>? = null,
    @SerializedName("accidentRecords")
    val accidentRecords: List<AccidentRecord>? = null,
    @SerializedName("flareRecords")
    val flareRecords: List<FlareRecord>? = null,
    @SerializedName("infusionRecords")
    val infusionRecords: List<Infusion>? = null,
)
