/*
 * Holds the symptom, accident and flare records for an observation, plus a flag saying whether any
 * record is available. Equality and hashing are value-based over all four properties.
 */
package model

import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.db.entity.SymptomRecord

class ObservationRecords(
    var isRecordAvailable: Boolean = false,
    var symptomsList: List<SymptomRecord>? = null,
    var accidentList: List<AccidentRecord>? = null,
    var flareList: List<FlareRecord>? = null
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObservationRecords) return false

        // Lists compare by content, and two null lists are equal.
        if (isRecordAvailable != other.isRecordAvailable) return false
        if (symptomsList != other.symptomsList) return false
        if (accidentList != other.accidentList) return false
        if (flareList != other.flareList) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the 31 multiplier, and a null list contributes 0. Objects that
        // equal each other under equals therefore always produce the same hash.
        var result = if (isRecordAvailable) 1 else 0
        result = 31 * result + (symptomsList?.hashCode() ?: 0)
        result = 31 * result + (accidentList?.hashCode() ?: 0)
        result = 31 * result + (flareList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ObservationModel(isRecordAvailable=$isRecordAvailable, symptomsList=$symptomsList, accidentList=$accidentList, flareList=$flareList)"
    }

}
