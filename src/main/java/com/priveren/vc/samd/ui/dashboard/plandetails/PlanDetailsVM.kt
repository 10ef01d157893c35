/*
 * Holds the plan details screen state in LiveData fields and fills it from
 * PlanDetailsConfigurator, the repositories and DocumentTreatmentMapManager. The loaders launch
 * coroutines in viewModelScope on the injected dispatcher and publish with postValue because they
 * run off the main thread. The body message combines three values: the repository's condition id,
 * that condition's configured title and the current dosage week. Disposables returned through
 * fetch callbacks are registered with addDisposable so the base class can manage them.
 */
package com.priveren.vc.samd.ui.dashboard.plandetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import contentful.ContentfulRepository
import app.data.SingleLiveEvent
import repository.ConditionsRepository
import com.priveren.digh.ltshared.medical.dosage.DosageProvider
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.extensions.nowMillis
import com.priveren.vc.common.extensions.ordinalSuffix
import com.priveren.vc.common.manager.DocumentTreatmentMapManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.io.File

class PlanDetailsVM(
    private val configurator: PlanDetailsConfigurator,
    ioDispatcher: CoroutineDispatcher,
    private val conditionsRepository: ConditionsRepository,
    private val featureFlagManager: FeatureAvailabilityChecker,
    private val contentfulRepo: ContentfulRepository,
    private val documentTreatmentMapManager: DocumentTreatmentMapManager
) : BaseViewModel() {

    private val screenMessage = SingleLiveEvent<String>()
    /**
     * Set once at construction from the configured pharmaceutical name; it is not refreshed when
     * the program changes.
     */
    private val programTitle = SingleLiveEvent<String>().apply { value = configurator.getProgramName() }
    private val navigationTarget = MutableLiveData<String>()
    private val treatmentMapFile = SingleLiveEvent<File?>()
    /**
     * Starts as "" so observers see empty text until the summary fetch posts a result.
     */
    private val safetyAndPurposeSummary = SingleLiveEvent<String>().apply { value = "" }
    private val refreshEvent = SingleLiveEvent<Void?>()

    init {
        // Assigned in init so every later launch(dispatcher) uses the injected dispatcher.
        dispatcher = ioDispatcher
    }

    fun getRefreshEvent() = refreshEvent

    fun getScreenMessage() = screenMessage

    fun getSafetyAndPurposeSummary() = safetyAndPurposeSummary

    fun getTreatmentMapFile() = treatmentMapFile

    fun loadConditionId() {
        viewModelScope.launch(dispatcher) {
            val id = conditionsRepository.getConditionId()
            screenMessage.postValue(buildScreenMessage(id))
        }
    }

    fun loadTreatmentMapFile() {
        documentTreatmentMapManager.deliverTreatmentMapFile(treatmentMapFile)
    }

    fun fetchTreatmentMapUrl() {
        viewModelScope.launch(dispatcher) {
            // With no selected program, an empty id is passed to the treatment map fetch.
            val selectedProgramId = configurator.getSelectedProgramId() ?: ""
            documentTreatmentMapManager.fetchTreatmentMap(
                loading,
                contentfulRepo,
                selectedProgramId,
                treatmentMapFile
            ) { disposable -> disposable?.let { addDisposable(it) } }
        }
    }

    fun fetchSafetyAndPurposeSummary(isNetworkConnected: Boolean) {
        viewModelScope.launch(dispatcher) {
            // The selected program preference doubles as the region key for the summary fetch.
            val scRegion: String = preferenceManager.getString("selected_program") ?: ""
            val label = contentfulRepo.fetchAndSaveSafetySummary(
                scRegion,
                isNetworkConnected,
                true
            ) { disposable -> disposable?.let { addDisposable(it) } }
            // A null label posts null, replacing the initial empty string.
            safetyAndPurposeSummary.postValue(label?.text)
        }
    }

    fun getMedicationTitle() = configurator.getMedicationTitle()

    fun getProgramTitle() = programTitle

    fun getNavigationTarget() = navigationTarget

    suspend fun buildScreenMessage(conditionId: String): String {
        // Lowercased so the condition reads naturally inside the body sentence; an unknown id
        // yields "" here.
        val conditionName = getConditionName(conditionId).lowercase()
        val weeks  = getNumberOfWeeks()
        // The week count goes through ordinalSuffix before filling the {frequency} placeholder.
        return configurator.formatBody(conditionName, weeks.ordinalSuffix())
    }

    fun getConditionName(id: String): String {
        // The match is against the conditions of the currently selected program only.
        return configurator.getSelectedConditions().find { it.conditionId == id }?.title ?: ""
    }

    suspend fun getNumberOfWeeks(): String {
        // Long.MIN_VALUE means no start date is stored; fall back to the repository value
        val startDateSend = when (val savedStartDate = preferenceManager.getLong("dosageStartDate")) {
            Long.MIN_VALUE -> medicationRepository.getLatestStartDate() ?: 0L
            else -> savedStartDate
        }

        // A zero start date, whether stored or the repository fallback, reports week "0" instead
        // of computing a week from the epoch.
        return if (startDateSend > 0L) {
            DosageProvider.getCurrentWeek(startDateSend, nowMillis()).toString()
        } else {
            "0"
        }
    }

    fun getDetailsTitle() = configurator.getDetailsTitle()

    fun getPrimaryColor() = configurator.getPrimaryColor()

    fun isTreatmentMapReportEnabled() = featureFlagManager.isFeatureEnabled(ProgramFeature.TREATMENT_MAP_REPORT)

    fun triggerRefresh() {
        // Fires the one-shot refresh event without a payload.
        refreshEvent.call()
    }

    fun getTreatmentMapButtonTitle() = configurator.getTreatmentMapButtonTitle()

}
