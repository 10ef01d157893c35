/*
 * Combines six record flows into one Flow<Unit>. On each combined emission it copies the latest
 * lists into the repository's shared logbook model, recomputes the two has-records flags and
 * restores the last fetched dates, then emits. The file-level suppression lets it call
 * combineInternal from the internal package of kotlinx.coroutines. The emitted Unit carries no
 * data, so collectors read the repository's logbookModel, which this flow overwrites on every
 * emission.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.priveren.vc.repository.progress

import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SymptomRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Expects exactly six flows; fewer makes the index reads fail.
 */
class LogbookRecordsCombinedFlow(
    private val flows: Array<Flow<List<Any>>>,
    private val repository: LogbookRepositoryImpl,
) : Flow<Unit> {

    /**
     * The unchecked casts below rely on the caller passing lists of the right element type at each
     * index.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Emits only after every flow has produced at least once, then again whenever any of them
        // emits.
        collector.combineInternal(
            flows,
            { arrayOfNulls<List<Any>>(flows.size) },
            { array ->
                // Flow order: symptoms, accidents, flares, dosages, med-admin dosages, infusions
                repository.logbookModel.apply {
                    // Indices must match the order of the flows array; a reordered array makes
                    // these casts fail at runtime.
                    symptomRecords = (array[0] as List<SymptomRecord>).toMutableList()
                    // Each list is copied with toMutableList, so later edits to the model do not
                    // change the lists the source flows emitted.
                    accidentRecords = (array[1] as List<AccidentRecord>).toMutableList()
                    flareRecords = (array[2] as List<FlareRecord>).toMutableList()
                    dosages = (array[3] as List<Dosage>).toMutableList()
                    medAdminDosages = (array[4] as List<Dosage>).toMutableList()
                    infusions = (array[5] as List<Infusion>).toMutableList()
                    // Logbook records mean symptoms, accidents or flares; med-admin records mean
                    // dosages, med-admin dosages or infusions.
                    hasLogbookRecords = symptomRecords.isNullOrEmpty().not() ||
                        accidentRecords.isNullOrEmpty().not() ||
                        flareRecords.isNullOrEmpty().not()
                    hasMedAdminRecords = dosages.isNullOrEmpty().not() ||
                        medAdminDosages.isNullOrEmpty().not() ||
                        infusions.isNullOrEmpty().not()
                }
                // Runs after the model update and before emit, so the dates are restored every
                // time new data arrives.
                repository.logbookCommonUtils.restoreLastFetchedDates()
                // Emits after the model is fully updated so collectors never see a partial model.
                emit(Unit)
            },
        )
    }
}
