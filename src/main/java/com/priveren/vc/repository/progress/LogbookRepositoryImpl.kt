/*
 * Builds the logbook from two sources and reports each outcome through a LogbookResult callback.
 * One source is local repositories read as single-emission flows; the other is two server calls,
 * one for observation records and one for medication administration records. Server results are
 * written into the shared mutable logbookModel. A LogbookResponseState is then chosen from that
 * model and sent through handleResponseState, where RETRY calls getRecordsFromServer again.
 * initialize must run before any fetch, because both fetch paths read the lateinit helpers.
 */
package com.priveren.vc.repository.progress

import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.enums.DosageType
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.repository.progress.LogbookRepositoryImpl.LogbookResponseState.END_RECORDS
import com.priveren.vc.repository.progress.LogbookRepositoryImpl.LogbookResponseState.FAILURE
import com.priveren.vc.repository.progress.LogbookRepositoryImpl.LogbookResponseState.NO_RECORDS
import com.priveren.vc.repository.progress.LogbookRepositoryImpl.LogbookResponseState.RESPONSE
import com.priveren.vc.repository.progress.LogbookRepositoryImpl.LogbookResponseState.RETRY
import com.priveren.vc.ui.dashboard.progress.LogbookCommonUtils
import com.priveren.vc.ui.dashboard.progress.helper.LogbookResultPresenter
import app.lc3sync.Lc3SyncRepository
import app.medication.DosageRepository
import app.symptoms.SymptomRepository
import accident.repository.AccidentRepository
import flare.FlareRepository
import oa.MedAdminRecordsModel
import model.ObservationRecords
import logbook.LogbookModel
import result.LogbookResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class LogbookRepositoryImpl(
        internal val symptomRecordRepository: SymptomRepository,
        internal val accidentRecordRepository: AccidentRepository,
        internal val flareRecordRepository: FlareRepository,
        internal val medicationRepository: DosageRepository,
        internal val observationRepository: Lc3SyncRepository,
        private val logbookResponseHelper: LogbookResultPresenter
) :
        LogbookRepository {
    /**
     * Mutable state shared by every fetch. Each successful server response overwrites its record
     * lists, while a failed response only sets its failure field and leaves the lists from earlier
     * fetches in place.
     */
    internal var logbookModel: LogbookModel = createEmptyLogbookModel()
    /**
     * Supplies the date windows and the "more to fetch" check. Reading it before initialize throws
     * UninitializedPropertyAccessException.
     */
    lateinit var logbookCommonUtils: LogbookCommonUtils
    lateinit var baseUtilityProvider: BaseUtilityProvider


    override fun initialize(
            logbookCommonUtils: LogbookCommonUtils,
            baseUtilityProvider: BaseUtilityProvider
    ) {
        this.logbookCommonUtils = logbookCommonUtils
        this.baseUtilityProvider = baseUtilityProvider
    }

    /**
     * Emits exactly one value. When no medication start date is set, that value is a Left
     * GenericError and the repository is not called. Otherwise the end date comes from
     * resolveEndDate, using the stored end and start dates.
     */
    private suspend fun fetchMedAdminRecordsFromServer(): Flow<Either<Failure, MedAdminRecordsModel>> = flow {
        emit(
                if (logbookCommonUtils.hasMedAdminStartDateTime()) medicationRepository.getMedicationAdministrationFromLC3(
                        logbookCommonUtils.getMedAdminStartDateTime(),
                        logbookCommonUtils.resolveEndDate(logbookCommonUtils.getMedAdminEndDateTime(), logbookCommonUtils.getMedAdminStartDateTime()))
                else Either.Left(Failure.GenericError("Start date is not initialized")))
    }

    /**
     * Emits one value, with the same start-date guard as the medication flow. A null sync result
     * becomes an empty Right ObservationRecords, so a missing response counts as success with no
     * records rather than as a failure.
     */
    private suspend fun fetchObservationRecordsFromServer(): Flow<Either<Failure, ObservationRecords>> = flow {
        emit(if (logbookCommonUtils.hasObservationStartDateTime())
            observationRepository.syncLC3ToLocal(
                    startDateTime = logbookCommonUtils.getObservationStartDateTime(),
                    endDateTime = logbookCommonUtils.resolveEndDate(logbookCommonUtils.getObservationEndDateTime(), logbookCommonUtils.getObservationStartDateTime()),
                    trackCorruptedData = LogbookCorruptRecordReporter(this@LogbookRepositoryImpl)) ?: Either.Right(ObservationRecords())
        else Either.Left(Failure.GenericError("Start date is not initialized")))

    }

    private fun createEmptyLogbookModel(): LogbookModel = LogbookModel()

    /**
     * Checks the cases in order: records from either source give RESPONSE. Otherwise, RETRY is
     * chosen if at least one source did not fail and the window can still move. Any remaining
     * failure gives FAILURE, and everything else gives NO_RECORDS. Example: observations failed,
     * medication succeeded but was empty, more is fetchable, so RETRY. If both failed, the result
     * is FAILURE even when more is fetchable.
     */
    internal suspend fun getRemoteResponseState(
            logbookModel: LogbookModel,
            isViewAdditionalRecords: Boolean
    ): LogbookResponseState =
            if (logbookModel.hasObservationRecords || logbookModel.hasMedAdminRecords) RESPONSE
            else if ((logbookModel.observationFailure == null || logbookModel.medAdminFailure == null) &&
                    logbookCommonUtils.isRecordAvailableToFetch(isViewAdditionalRecords)) {
                RETRY
            } else with(logbookModel) {
                if (observationFailure != null || logbookModel.medAdminFailure != null)
                    FAILURE else {
                    NO_RECORDS
                }
            }

    internal suspend fun onRemoteResponseReceived(
            observationRecords: Either<Failure, ObservationRecords>,
            medAdminRecords: Either<Failure, MedAdminRecordsModel>
    ) {
        // Each source is handled on its own, so one can succeed while the other keeps its failure.
        if (observationRecords.isRight) {
            val records = observationRecords.right()
            logbookModel.observationFailure = null
            // The flag is true if any of the three lists is non-empty. A null list counts as
            // empty.
            logbookModel.hasObservationRecords = !records.symptomsList.isNullOrEmpty() ||
                    !records.accidentList.isNullOrEmpty() ||
                    !records.flareList.isNullOrEmpty()
            logbookModel.symptomRecords = records.symptomsList?.toMutableList()
            logbookModel.accidentRecords = records.accidentList?.toMutableList()
            logbookModel.flareRecords = records.flareList?.toMutableList()
            // An empty success with no end date yet calls updateEndDate. If both sources come back
            // empty, it can be called twice in one response.
            if (!logbookModel.hasObservationRecords && logbookCommonUtils.getObservationEndDateTime() == null) {
                logbookCommonUtils.updateEndDate()
            }
        } else {
            logbookModel.observationFailure = observationRecords.left()
        }
        if (medAdminRecords.isRight) {
            val records = medAdminRecords.right()
            logbookModel.medAdminFailure = null
            // This flag reflects the raw dosage list. Dosages whose supportingInformation is null,
            // or whose type is neither injection nor topical, set the flag but appear in neither
            // filtered list.
            logbookModel.hasMedAdminRecords = !records.dosageList.isNullOrEmpty() ||
                    !records.infusionsList.isNullOrEmpty()
            logbookModel.injectionRecords = records.dosageList
                    ?.filter { it.supportingInformation?.type == DosageType.INJECTION.type }
                    ?.toMutableList()
            logbookModel.topicalRecords = records.dosageList
                    ?.filter { it.supportingInformation?.type == DosageType.TOPICAL.type }
                    ?.toMutableList()
            logbookModel.infusionRecords = records.infusionsList
            if (!logbookModel.hasMedAdminRecords && logbookCommonUtils.getMedAdminEndDateTime() == null) {
                logbookCommonUtils.updateEndDate()
            }
        } else {
            logbookModel.medAdminFailure = medAdminRecords.left()
        }
    }

    /**
     * Sends each state to exactly one presenter call. The exception is RETRY, which re-enters
     * getRecordsFromServer with the same flag and callback, so retries repeat until the state
     * changes.
     */
    internal suspend fun handleResponseState(
            state: LogbookResponseState,
            logbookModel: LogbookModel,
            isViewAdditionalRecords: Boolean,
            logbookResultCallback: (LogbookResult<LogbookModel>) -> Unit
    ) {
        when (state) {
            RESPONSE -> logbookResponseHelper.enrichAndEmitResponse(
                    logbookModel,
                    logbookResultCallback
            )
            RETRY -> getRecordsFromServer(isViewAdditionalRecords, logbookResultCallback)
            END_RECORDS -> logbookResponseHelper.emitLoadingState(logbookResultCallback)
            NO_RECORDS -> logbookResponseHelper.emitEmptyState(logbookResultCallback)
            FAILURE -> logbookResponseHelper.emitResponse(logbookModel, logbookResultCallback)
        }
    }

    /**
     * Each DB pull emits one list and completes. combine therefore produces output only after all
     * six flows have emitted at least once.
     */
    private fun pullAccidentRecordsFromDb(): Flow<List<AccidentRecord>> = flow { emit(accidentRecordRepository.getAllAccidents()) }
    /**
     * Reads active dosages without a type filter, while the topical pull passes the TOPICAL type.
     */
    private fun pullDosageRecordsFromDb(): Flow<List<Dosage>> = flow { emit(medicationRepository.getActiveDosages()) }
    private fun pullFlareRecordsFromDb(): Flow<List<FlareRecord>> = flow { emit(flareRecordRepository.getFlareRecords()) }
    private fun pullInfusionRecordsFromDb(): Flow<List<Infusion>> = flow { emit(medicationRepository.getInfusions()) }
    private fun pullSymptomsRecordsFromDb(): Flow<List<SymptomRecord>> = flow { emit(symptomRecordRepository.getSymptomsToSync()) }
    private fun pullTopicalRecordsFromDb(): Flow<List<Dosage>> = flow { emit(medicationRepository.getActiveDosages(DosageType.TOPICAL.type)) }

    /**
     * When nothing is left to fetch, this returns immediately. It reports END_RECORDS when
     * additional records were requested and NO_RECORDS otherwise.
     */
    override suspend fun getRecordsFromServer(
            canViewAdditionalRecords: Boolean,
            logbookResultCallback: (LogbookResult<LogbookModel>) -> Unit
    ) {
        if (!logbookCommonUtils.isRecordAvailableToFetch(canViewAdditionalRecords)) {
            handleResponseState(
                    if (canViewAdditionalRecords) LogbookResponseState.END_RECORDS else LogbookResponseState.NO_RECORDS,
                    logbookModel,
                    canViewAdditionalRecords,
                    logbookResultCallback
            )
            return
        }
        // The Progress flag is the negation of the input, so it is true for a first load and false
        // when extending an existing view.
        logbookResultCallback(LogbookResult.Progress(canViewAdditionalRecords.not()))
        // Both server flows run inside combine, with LogbookRemoteResponseHandler as the transform
        // over the latest observation and medication values. LogbookRemoteStateCollector receives
        // the transformed output.
        combine(fetchObservationRecordsFromServer(),
                fetchMedAdminRecordsFromServer(),
                LogbookRemoteResponseHandler(this)).collect(
                LogbookRemoteStateCollector(
                        this,
                        canViewAdditionalRecords,
                        logbookResultCallback
                )
        )
    }

    // Falls back to the server when neither observation nor medication records are available.
    override suspend fun pullLogbookRecords(logbookResultCallback: (LogbookResult<LogbookModel>) -> Unit) =
            LogbookRecordsCombinedFlow(
                    arrayOf(
                            pullSymptomsRecordsFromDb(),
                            pullAccidentRecordsFromDb(),
                            pullFlareRecordsFromDb(),
                            pullDosageRecordsFromDb(),
                            pullTopicalRecordsFromDb(),
                            pullInfusionRecordsFromDb()
                    ),
                    this@LogbookRepositoryImpl
            ).collect {
                // Passes false because this path is a plain load rather than a request for
                // additional records. Each combined emission checks only the flags in
                // logbookModel, which are set by server responses, not by these DB lists.
                handleResponseState(
                        if (logbookModel.hasObservationRecords.not() && logbookModel.hasMedAdminRecords.not())
                            RETRY else RESPONSE,
                        logbookModel,
                        false,
                        logbookResultCallback
                )
            }

    /**
     * Selects the presenter call made in handleResponseState. RETRY is the only state that starts
     * another server fetch.
     */
    enum class LogbookResponseState {
        RESPONSE,
        RETRY,
        /**
         * Chosen only when additional records were requested and no further window remains, and it
         * maps to emitLoadingState.
         */
        END_RECORDS,
        NO_RECORDS,
        /**
         * Chosen only when no records exist, no further retry applies, and at least one source
         * reported a failure.
         */
        FAILURE
    }

    private companion object
}
