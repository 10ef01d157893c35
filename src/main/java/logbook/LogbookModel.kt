/*
 * Mutable holder that the logbook's loaders fill step by step. Flags say which record groups
 * exist, the lists hold the records, and four Failure fields keep the error of each source. Many
 * properties alias one backing list through getters and setters, so a write to dosages,
 * injectionRecords or dosageRecords changes the same list.
 */
package logbook

import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.networking.utils.Failure

/**
 * The logbook's records and load state, filled in place from the local database and the server
 * replies. The record lists are held once; the other names the logbook code uses for them
 * (symptoms, accidents, flares, dosages, injectionRecords, topicalDosages, medAdminDosages,
 * infusions) read and write the same lists.
 */
class LogbookModel(
    var hasObservationRecords: Boolean = false,
    var hasMedAdminRecords: Boolean = false,
    /** Set when nothing more is left to fetch: the end of the records was reached. */
    var isLoading: Boolean = false,
    var symptomRecords: MutableList<SymptomRecord>? = null,
    var accidentRecords: MutableList<AccidentRecord>? = null,
    var flareRecords: MutableList<FlareRecord>? = null,
    var dosageRecords: MutableList<Dosage>? = null,
    var topicalRecords: MutableList<Dosage>? = null,
    var infusions: MutableList<Infusion>? = null,
    var observationFailure: Failure? = null,
    var medAdminFailure: Failure? = null,
    var syncFailure: Failure? = null,
    var uploadFailure: Failure? = null,
) {
    /** Symptom, accident or flare records are present (the local pull's name). */
    var hasLogbookRecords: Boolean
        get() = hasObservationRecords
        set(value) { hasObservationRecords = value }

    /**
     * True when either the observation group or the medication-administration group has records;
     * needsReview returns this same value.
     */
    val hasRecords: Boolean
        get() = hasObservationRecords || hasMedAdminRecords

    /** The symptom records that are enriched with their level text before display. */
    val records: MutableList<SymptomRecord>?
        get() = symptomRecords

    var symptoms: MutableList<SymptomRecord>?
        get() = symptomRecords
        set(value) { symptomRecords = value }

    var accidents: MutableList<AccidentRecord>?
        get() = accidentRecords
        set(value) { accidentRecords = value }

    var flares: MutableList<FlareRecord>?
        get() = flareRecords
        set(value) { flareRecords = value }

    var dosages: MutableList<Dosage>?
        get() = dosageRecords
        set(value) { dosageRecords = value }

    /**
     * Injection records and dosages are the same list: setting one replaces what the other
     * returns.
     */
    var injectionRecords: MutableList<Dosage>?
        get() = dosageRecords
        set(value) { dosageRecords = value }

    var topicalDosages: MutableList<Dosage>?
        get() = topicalRecords
        set(value) { topicalRecords = value }

    /**
     * Medication-administration dosages share the topical list, not the dosage list.
     */
    var medAdminDosages: MutableList<Dosage>?
        get() = topicalRecords
        set(value) { topicalRecords = value }

    /**
     * A read returns the stored mutable list. A write stores a new copy made by toMutableList, so
     * later changes to the passed list do not reach the model, and null clears it.
     */
    var infusionRecords: List<Infusion>?
        get() = infusions
        set(value) { infusions = value?.toMutableList() }

    /** True when the model holds records the logbook shows. */
    fun needsReview(): Boolean = hasRecords
}
