/*
 * Flat row model for the logbook and review lists: one class carries every row kind, and only the
 * fields for its viewType are filled. Each review-screen parameter defaults to its logbook-named
 * partner, so a row built with logbook names alone still fills the names the bindings read.
 * Passing both lets them differ, and the bindings see the review value. The date parameter is not
 * stored; it only seeds dosageDateString, which the date property returns.
 */
package logbook.model

import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SymptomRecord
import app.medication.Medication
import content.DosageContent

/**
 * One row of the logbook and review-entry lists. [viewType] picks the row layout (2 header,
 * 5 no data, 6 month header, 7 end, 8 injection, 9 review duplicates, 10 entry count,
 * 11 accident, 12 infusion, 13/14 flare, 15 topical, symptom types from the configurator).
 * The logbook builder names the fields itemType, monthYearDate, date, dayNumber, monthYear and
 * dosageContent; the review screen names them viewType, sectionHeader, dosageDateString, day,
 * month and duplicateContent. Either name fills the same row value, and the bindings read the
 * review screen's names.
 */
class DosageItem(
    val itemType: Int = 0,
    val viewType: Int = itemType,
    val monthYearDate: String? = null,
    val sectionHeader: String? = monthYearDate,
    date: String? = null,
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
    /** The row's day ("yyyy-MM-dd"), under either name. */
    val date: String? get() = dosageDateString

    /** The row's layout type (see [viewType]). */
    val type: Int get() = viewType

    val topicalDosage: Dosage? get() = topicalRecord

    /*
     * The row's values under the names the logbook card bindings read. Every card has a date
     * column (the day in a circle, the month under it) that only the first card of a day shows,
     * a heading, the time of the entry, and no space under it while more entries of the day follow.
     */
    /** Day of the month in the date circle. */
    val title: String? get() = day
    /**
     * Every alias here returns day, so changing the date circle's text means changing day or
     * dayNumber.
     */
    val pageTitle: String? get() = day
    val dateText: String? get() = day
    val primaryText: String? get() = day

    /** Month abbreviation under the date circle. */
    val subtitle: String? get() = month
    /**
     * All of these return month, which comes from monthYear when month is not passed.
     */
    val label: String? get() = month
    val storeName: String? get() = month
    val detail: String? get() = month
    val detailText: String? get() = month
    val footerText: String? get() = month

    /** The card's heading. */
    val description: String?
        get() = symptomTitleText ?: accidentTitleText ?: flareTitleText ?: topicalTitleText ?: titleText
    /**
     * The heading takes the first non-null title in the order symptom, accident, flare, topical,
     * then the general title, so a row with several kinds set shows the symptom title.
     */
    val storeCaption: String? get() = description
    /** The ongoing-flare card's heading ("in progress"), or the card's heading. */
    val secondaryText: String? get() = labelText ?: description

    /** Time of the entry. */
    val time: String? get() = timeText
    val linkText: String? get() = timeText

    /** The date column shows only on the first card of a day. */
    val isHidden: Boolean get() = isLastItem
    /**
     * isCompleted and isIndicatorHidden read the same isLastItem flag as isHidden.
     */
    val isCompleted: Boolean get() = isLastItem
    val isIndicatorHidden: Boolean get() = isLastItem

    /** No space under the card while more entries of the day follow. */
    val isCompact: Boolean get() = isDataPresentBelowMedicationCard
    /**
     * All five read isDataPresentBelowMedicationCard; none of them is stored separately.
     */
    val isPaddingRemoved: Boolean get() = isDataPresentBelowMedicationCard
    val isAlert: Boolean get() = isDataPresentBelowMedicationCard
    val isActionRequired: Boolean get() = isDataPresentBelowMedicationCard
    val isDisabled: Boolean get() = isDataPresentBelowMedicationCard

    /** A dose row whose dose was deleted shows no dose details. */
    val isInvalid: Boolean get() = dosage?.isActive == false

    /** The level the day's symptoms were logged with, on the card without symptom levels. */
    val symptomType: String? get() = symptomRecords.firstOrNull()?.symptomLevelText

    /** The dose amount text of the condition, on a dose card. */
    val doseUnit: String? get() = dosageContent?.injectionText
    /**
     * Returns duplicateContent, which is dosageContent unless the review screen passed its own.
     */
    val content: DosageContent? get() = duplicateContent
    /**
     * A new Medication is built on each read from the condition's injection text, and it gets null
     * when no content is set.
     */
    val medication: Medication get() = Medication(dosageContent?.injectionText)
    val lastFlare: FlareRecord? get() = flareRecord

    /** The day's symptom records shown on one symptom card. */
    val symptomRecords: List<SymptomRecord>
        get() = symptomRecord.orEmpty()
}
