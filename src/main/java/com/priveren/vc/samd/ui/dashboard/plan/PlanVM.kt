/*
 * Backs the plan tab of the dashboard: it holds the tab's state in LiveData and SingleLiveEvent
 * fields that the UI observes, and fills them from coroutines that read the medication repository,
 * preferences and the plan configurator. The latest switch-phase user event drives most decisions:
 * which phase card is selected, which event type adjusting the plan starts from, and whether the
 * FTUE dialog shows. The dose summary decides the dosage texts and which cards are visible.
 * loadDosageDetails reads selectedPhase.value, so until loadPhasePlanDetails has posted a phase
 * the dosage detail text comes out empty or null.
 */
package com.priveren.vc.samd.ui.dashboard.plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.SwitchPhaseUserEvents
import com.priveren.vc.common.enums.DisplayUnit
import com.priveren.vc.common.enums.MedPlanStage
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.replaceIgnoreCase
import com.priveren.vc.common.manager.DocumentTreatmentMapManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.ui.dashboard.DashboardConfigurator
import com.priveren.vc.samd.enums.PlanSetupCardID
import contentful.ContentfulRepository
import stage.FirstStage
import java.io.File
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent
import phase.PlanDetailVM
import plansetup.PlanDetails

class PlanVM(
    private val planConfigurator: PlanConfigurator,
    private val appSettingsRepository: AppSettingsRepository,
    private val featureFlagManager: FeatureAvailabilityChecker,
    private val ioDispatcher: CoroutineDispatcher,
    private val dashboardConfigurator: DashboardConfigurator,
    private val contentfulRepository: ContentfulRepository,
    private val documentTreatmentMapManager: DocumentTreatmentMapManager,
) : BaseViewModel() {
    init {
        // Coroutines launched on dispatcher run on the injected ioDispatcher, so this must be set
        // before any of them is launched.
        dispatcher = ioDispatcher
    }

    //region Properties

    private val ftueDialogVisible: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Written only by updatePlanStarted.
     */
    private val planStarted: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Its value is treated as the plan stage: null or empty means not started, and
     * onAdjustPlanButtonClick compares it with SET_UP_SUCCESS.
     */
    private val planStage: LiveData<String> = appSettingsRepository.updatedEmailId
    /**
     * Starts false; refreshPlan sets it true, and isTreatmentMapEnabled needs it to be exactly
     * false.
     */
    private val dosageLoading: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>().apply { value = false }
    private val dosageRefreshEvent: SingleLiveEvent<Void?> = SingleLiveEvent()
    /**
     * True when the last logged dose was of the auto-injector type; set in loadDosageDetails.
     */
    private val lorriDexSelected: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>().apply { value = false }
    private val planRefreshEvent: SingleLiveEvent<Void?> = SingleLiveEvent()
    private val dosageText: MutableLiveData<String> = MutableLiveData()
    private val dosageDetailText: MutableLiveData<String> = MutableLiveData()
    /**
     * This flag and the two card flags below are recomputed by each run of loadDosageDetails.
     */
    private val treatmentMapVisible: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>().apply { value = false }
    private val planCardVisible: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>().apply { value = true }
    private val setupCardVisible: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>().apply { value = true }
    /**
     * Filled by documentTreatmentMapManager through fetchTreatmentMapUrl or downloadTreatmentMap.
     */
    private val treatmentMapFile: SingleLiveEvent<File?> = SingleLiveEvent()
    private val selectedUserEventType: SingleLiveEvent<UserEventType?> = SingleLiveEvent()
    /**
     * Starts as KEY_INJECTION and is replaced by the latest event type only in the no-summary
     * branch of loadDosageDetails.
     */
    private val defaultEventType: SingleLiveEvent<UserEventType> = SingleLiveEvent<UserEventType>().apply { value = UserEventType.KEY_INJECTION }
    /**
     * These three texts are read once, at construction; planDescription holds the review button
     * text.
     */
    private val planTitle: String? = planConfigurator.getReviewPlanTitle()
    private val planSubtitle: String? = planConfigurator.getReviewPlanMessage()
    private val planDescription: String? = planConfigurator.getReviewPlanButtonText()
    /**
     * Both setup cards are looked up by their PlanSetupCardID at construction.
     */
    private val beginSetupCard: SingleLiveEvent<PlanDetails> = SingleLiveEvent<PlanDetails>().apply { value = planConfigurator.getPlanSetupCard(PlanSetupCardID.BEGIN_SETUP.value) }
    private val continueSetupCard: SingleLiveEvent<PlanDetails> = SingleLiveEvent<PlanDetails>().apply { value = planConfigurator.getPlanSetupCard(PlanSetupCardID.CONTINUE_SETUP.value) }
    private val planMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Posted by loadPhasePlanDetails and read synchronously by loadDosageDetails for its
     * templates.
     */
    private val selectedPhase: SingleLiveEvent<PlanDetailVM> = SingleLiveEvent()
    /**
     * The selected phase for the plan card: every value of selectedPhase, which hands each value to
     * one observer only.
     */
    val planDetail: LiveData<PlanDetailVM> = selectedPhase.map { it }
    /**
     * Stays empty until initDataSources adds a source, and relays values only while it has an
     * active observer.
     */
    val latestUserEvent: MediatorLiveData<SwitchPhaseUserEvents> = MediatorLiveData()
    //endregion

    //region Private Functions
    private suspend fun loadLatestUserEvent(): SwitchPhaseUserEvents? {
        // A one-off suspend read, separate from the observed LiveData wired in initDataSources.
        return medicationRepository.getSwitchPhaseEvent()
    }
    //endregion

    //region Public Functions
    fun showFtueDialog() {
        // Posts true at once, then overrides it. For a latest event that is absent or not an
        // infusion, it posts the stored pref_key_ftue_modal flag. For an infusion it posts true
        // only when today's schedule list is non-null and empty.
        viewModelScope.launch(dispatcher) {
            ftueDialogVisible.postValue(true)
            val userEventsBaseClass = loadLatestUserEvent()
            if (userEventsBaseClass?.eventType != UserEventType.KEY_INFUSION) {
                ftueDialogVisible.postValue(preferenceManager.getBoolean("pref_key_ftue_modal"))
                loading
                return@launch
            }

            // Schedules are looked up by the start of today in milliseconds.
            val allInfusions = medicationRepository.getInfusionSchedulesOnDate(DateUtils.startOfDayMillis(DateUtils.nowMillis()))
            // A null list counts as not empty and falls through to the stored flag.
            if (allInfusions != null && allInfusions.isEmpty()) {
                ftueDialogVisible.postValue(true)
            } else {
                ftueDialogVisible.postValue(preferenceManager.getBoolean("pref_key_ftue_modal"))
            }
            loading
        }
    }

    fun getPlanHeaderText(): String? = planConfigurator.getTreatmentMapBody()

    fun setFtueDialogSeen() {
        preferenceManager.putValue("pref_key_ftue_modal", true)
    }

    fun markPlanTabVisited() {
        preferenceManager.putValue("pref_key_plan_tab_visited", true)
    }

    fun downloadTreatmentMap() {
        // The manager posts the file into treatmentMapFile rather than returning it.
        documentTreatmentMapManager.deliverTreatmentMapFile(treatmentMapFile)
    }

    fun fetchTreatmentMapUrl() {
        // loading is passed in to drive the progress bar. A null config version becomes an empty
        // product id. Disposables the fetch produces are registered through addDisposable.
        viewModelScope.launch(ioDispatcher) {
            documentTreatmentMapManager.fetchTreatmentMap(
                progressBarVisibility = loading,
                contentfulRepo = contentfulRepository,
                productId = planConfigurator.getConfigVersion() ?: "",
                launchTreatmentMap = treatmentMapFile,
                disposerConsumer = Consumer { disposable -> disposable?.let { addDisposable(it) } }
            )
        }
    }
    //endregion

    //region Getters

    fun getDashboardConfiguration(): FirstStage? = dashboardConfigurator.getFirstStage()

    fun getSelectedUserEventTypeValue(): SingleLiveEvent<UserEventType?> = selectedUserEventType

    fun getPlanCardVisibleValue(): SingleLiveEvent<Boolean> = planCardVisible

    fun isLorriDexStatusOn(): Boolean = preferenceManager.getBoolean("auto_injector_status")

    fun getLorriDexSelectedValue(): SingleLiveEvent<Boolean> = lorriDexSelected

    fun getPlanStartedValue(): SingleLiveEvent<Boolean> = planStarted

    fun isLorriDexFeatureEnabled(): Boolean = featureFlagManager.isFeatureEnabled(ProgramFeature.LorriDex)

    /**
     * Null until initDataSources has wired a source and it has emitted.
     */
    fun getLatestEventType(): UserEventType? = latestUserEvent.value?.eventType

    fun getDefaultEventTypeValue(): SingleLiveEvent<UserEventType> = defaultEventType

    fun getDisplayUnitText(displayUnit: String): String {
        // Only the WEEK unit maps to text; any other string, including the empty unit from a
        // missing summary value, yields "".
        return if (displayUnit == DisplayUnit.WEEK.type) planConfigurator.getWeeksText() else ""
    }

    fun getDosageTextValue(): MutableLiveData<String> = dosageText

    fun getDosageDetailTextValue(): MutableLiveData<String> = dosageDetailText

    fun getTreatmentMapFileValue(): SingleLiveEvent<File?> = treatmentMapFile

    fun getPlanStageValue(): LiveData<String> = planStage

    fun getContinueSetupCardValue(): SingleLiveEvent<PlanDetails> = continueSetupCard

    fun getFooterText(): String? = planConfigurator.getCompletedSetupTitle()

    fun getPlanMessageValue(): MutableLiveData<String> = planMessage

    fun getSelectedPhaseValue(): SingleLiveEvent<PlanDetailVM> = selectedPhase

    fun getBeginSetupCardValue(): SingleLiveEvent<PlanDetails> = beginSetupCard

    fun getPlanDescriptionValue(): String? = planDescription

    fun getPlanSubtitleValue(): String? = planSubtitle

    fun getPlanTitleValue(): String? = planTitle

    fun getPlanRefreshEventValue(): SingleLiveEvent<Void?> = planRefreshEvent

    fun getDosageRefreshEventValue(): SingleLiveEvent<Void?> = dosageRefreshEvent

    fun getDosageLoadingValue(): SingleLiveEvent<Boolean> = dosageLoading

    fun getFtueDialogVisibleValue(): SingleLiveEvent<Boolean> = ftueDialogVisible

    fun getTreatmentMapVisibleValue(): SingleLiveEvent<Boolean> = treatmentMapVisible

    fun getSetupCardVisibleValue(): SingleLiveEvent<Boolean> = setupCardVisible

    // The names the completed-plan card's binding (DashboardPlanBindingImpl) reads.
    fun getPlanCardVisible(): LiveData<Boolean> = planCardVisible

    fun getLorriDexSelected(): LiveData<Boolean> = lorriDexSelected

    fun getSetupCardVisible(): LiveData<Boolean> = setupCardVisible

    fun getTreatmentMapVisible(): LiveData<Boolean> = treatmentMapVisible

    fun getDosageDetailText(): LiveData<String> = dosageDetailText

    fun getDosageText(): LiveData<String> = dosageText

    /**
     * A null dosageLoading also disables the map; after refreshPlan it stays true and the map
     * reads as disabled.
     */
    fun isTreatmentMapEnabled(): Boolean = (dosageLoading.value == false) && featureFlagManager.isFeatureEnabled(ProgramFeature.TREATMENT_MAP_REPORT)

    fun getAnalyticsScreenName(): String = "medicationPlan"

    //endregion

    //region UI Functions
    fun onAdjustPlanButtonClick() {
        // With a latest event, its type is posted, or KEY_INFUSION if that type is null. Without
        // one, null is posted when the stage equals SET_UP_SUCCESS, and KEY_INFUSION otherwise.
        viewModelScope.launch(dispatcher) {
            val userEventsBaseClass = loadLatestUserEvent()
            if (userEventsBaseClass != null) {
                selectedUserEventType.postValue(userEventsBaseClass.eventType ?: UserEventType.KEY_INFUSION)
            } else if (planStage.value == MedPlanStage.SET_UP_SUCCESS.value) {
                selectedUserEventType.postValue(null)
            } else {
                selectedUserEventType.postValue(UserEventType.KEY_INFUSION)
            }
        }
    }
    //endregion

    fun updatePlanStarted() {
        // Both null and "" count as not started.
        if (planStage.value.isNullOrEmpty()) {
            planStarted.postValue(false)
        } else {
            planStarted.postValue(true)
        }
    }

    fun triggerPlanRefresh() {
        planRefreshEvent.clear()
    }

    fun triggerDosageRefresh() {
        dosageRefreshEvent.clear()
    }

    /**
     * Two paths: a dose summary, whose first value is the text, second the frequency and third the
     * unit; or, with no summary, infusion info from the configurator checked against today's
     * schedules.
     */
    fun loadDosageDetails() {
        viewModelScope.launch(dispatcher) {
            val lastDoseLogType = medicationRepository.getLastDoseLogType()
            // A null log type posts false.
            lorriDexSelected.postValue(lastDoseLogType?.value == LC3DosageLogType.AUTO_INJECTOR.value)
            val data = medicationRepository.getDoseSummary()
            if (data != null) {
                dosageText.postValue(data.first ?: "")
                // A frequency of exactly 1 uses the phase's single-dose text and shows all three
                // cards.
                if (data.second == 1) {
                    dosageDetailText.postValue(selectedPhase.value?.singleDoseText ?: "")
                    treatmentMapVisible.postValue(true)
                    setupCardVisible.postValue(true)
                    planCardVisible.postValue(true)
                } else {
                    // Fills the placeholders case-insensitively; for example, a frequency of 3
                    // with a unit equal to WEEK.type gives "3" and getWeeksText(). With no
                    // selected phase, null is posted.
                    dosageDetailText.postValue(
                        selectedPhase.value?.dosageFrequencyText?.replaceIgnoreCase("{dosageFrequency}", data.second.toString())?.replaceIgnoreCase(
                            "{displayUnit}",
                            getDisplayUnitText(data.third ?: ""),
                        ),
                    )
                    // Only the first value of the pair returned for a null date decides whether
                    // the treatment map shows.
                    val isTakenToday = medicationRepository.checkDoseForDate(null).first
                    treatmentMapVisible.postValue(isTakenToday)
                    setupCardVisible.postValue(true)
                    planCardVisible.postValue(true)
                }
            } else {
                // With neither a summary nor a latest event, it returns without posting anything,
                // so the cards keep their previous visibility.
                val userEventsBaseClass = loadLatestUserEvent() ?: return@launch
                defaultEventType.postValue(userEventsBaseClass.eventType)
                val data2 = planConfigurator.getInfusionInfo()
                dosageText.postValue(data2.first)
                dosageDetailText.postValue(
                    selectedPhase.value?.dosageFrequencyText?.replaceIgnoreCase("{dosageFrequency}", data2.second)?.replaceIgnoreCase("{displayUnit}", data2.third),
                )
                val list = medicationRepository.getInfusionSchedulesOnDate(DateUtils.startOfDayMillis(DateUtils.nowMillis()))
                // No schedules today hides all three cards.
                if (list.isNullOrEmpty()) {
                    planCardVisible.postValue(false)
                    treatmentMapVisible.postValue(false)
                    setupCardVisible.postValue(false)
                } else if (list.size != list.filter { schedule -> schedule.eventValue?.eventDate?.let { date -> DateUtils.isSameDayMillis(date, DateUtils.nowMillis()) } == true }.size) {
                    planCardVisible.postValue(list.isNotEmpty())
                    treatmentMapVisible.postValue(false)
                    setupCardVisible.postValue(false)
                } else {
                    // Reached only when every schedule is dated today; the plan card then hides
                    // once a dose is logged for the day.
                    val isDoseLoggedForDay = medicationRepository.isDoseLoggedForDay(DateUtils.nowMillis())
                    if (isDoseLoggedForDay) {
                        planCardVisible.postValue(false)
                    } else {
                        planCardVisible.postValue(list.isNotEmpty())
                    }

                    treatmentMapVisible.postValue(false)
                    setupCardVisible.postValue(false)
                }
            }
        }
    }

    fun refreshPlan() {
        // Both loads run asynchronously. The dosageLoading line runs first and, being a plain
        // value set, must happen on the main thread.
        loadDosageDetails()
        showFtueDialog()
        dosageLoading.value = true
    }

    fun loadPhasePlanDetails() {
        // find is inline, so the suspend loadLatestUserEvent runs once per card until one matches.
        // With no latest event the key is null and matches a card whose userEventType is null.
        viewModelScope.launch(dispatcher) {
            val planDetailsList = planConfigurator.getPhaseCards()
            selectedPhase.postValue(
                planDetailsList.find {
                    it.userEventType == loadLatestUserEvent()?.eventType?.userEventType
                }
                    ?: planDetailsList
                        .first()
                        .apply { title = planConfigurator.getPlanDetailsCardTitle() },
            )
        }
    }

    fun initDataSources() {
        // The mediator copies each emission of the repository's LiveData, cast to
        // SwitchPhaseUserEvents. If the same LiveData comes back on a second call, adding it with
        // a new observer makes MediatorLiveData throw IllegalArgumentException, so call this once.
        medicationRepository.getSwitchPhaseEventLiveData()?.let { planData ->
            latestUserEvent.addSource(
                planData,
                FunctionObserver { events ->
                    latestUserEvent.value = events as SwitchPhaseUserEvents?
                },
            )
        }
    }
}
