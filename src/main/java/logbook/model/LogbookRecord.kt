/*
 * Holds one date's logbook records for Gson: the same six lists as LogbookEntries, plus a required
 * date string. The symptom, topical, accident and flare lists are var and can be replaced after
 * creation. The dosage and infusion lists are val and stay fixed.
 */
package logbook.model

import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SymptomRecord
import com.google.gson.annotations.SerializedName

data class LogbookRecord(
    @SerializedName("date")
    val date: String,
    @SerializedName("symptomRecords")
    var symptomRecords: List<SymptomRecord>? = null,
    @SerializedName("dosageRecords")
    val dosageRecords: List<Dosage>? = null,
    @SerializedName("topicalRecords")
    var topicalRecords: List<Dosage>? = null,
    @SerializedName("accidentRecords")
    var accidentRecords: List<AccidentRecord>? = null,
    @SerializedName("flareRecords")
    var flareRecords: List<FlareRecord>? = null,
    @SerializedName("infusionRecords")
    val infusionRecords: List<Infusion>? = null,
)
