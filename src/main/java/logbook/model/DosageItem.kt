package logbook.model

import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SymptomRecord
import content.DosageContent

/**
 * One row of the logbook and review-entry lists. [viewType] picks the row layout (2 header,
 * 5 no data, 6 month header, 7 end, 8 injection, 9 review duplicates, 10 entry count,
 * 11 accident, 12 infusion, 13/14 flare, 15 topical, symptom types from the configurator).
 * The logbook builder names the fields itemType, monthYearDate, date, dayNumber, monthYear and
 * dosageContent; the review screen names them viewType, sectionHeader, dosageDateString, day,
 * month and duplicateContent. Either name fills the same row value.
 */
data class DosageItem(
    val itemType: Int = 0,
    val viewType: Int = itemType,
    val monthYearDate: String? = null,
    val sectionHeader: String? = monthYearDate,
    val date: String? = null,
    val dosageDateString: String? = date,
    val dayNumber: String? = null,
    val day: String? = dayNumber,
    val monthYear: String? = null,
    val month: String? = monthYear,
    val dosageContent: DosageContent? = null,
    val duplicateContent: DosageContent? = dosageContent,
    val isLastItem: Boolean = false,
    val isDataPresentBelowMedicationCard: Boolean = false,
    val titleText: String? = null,
    val timeText: String? = null,
    val labelText: String? = null,
    val dosage: Dosage? = null,
    val infusion: Infusion? = null,
    val topicalTitleText: String? = null,
    val topicalRecord: Dosage? = null,
    val flareTitleText: String? = null,
    val flareRecord: FlareRecord? = null,
    val symptomTitleText: String? = null,
    val symptomRecord: List<SymptomRecord>? = null,
    val accidentTitleText: String? = null,
    val accidentRecord: AccidentRecord? = null,
) {
    /** The row's layout type (see [viewType]). */
    val type: Int get() = viewType

    val topicalDosage: Dosage? get() = topicalRecord

    /** The day's symptom records shown on one symptom card. */
    val symptomRecords: List<SymptomRecord>
        get() = symptomRecord.orEmpty()
}
