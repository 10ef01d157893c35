/*
 * Holds the dashboard screen's state. It reads config, preferences and the medication, symptom and
 * settings repositories, and hands results to the screen through LiveData getters, several of
 * which return the same field under different names. Storage work is launched in viewModelScope on
 * the dispatcher set in init, and each result is posted to a field that the screen observes
 * through its getter. Some methods depend on earlier calls: getBottomSheetItems needs the app
 * config that initAppConfig loads, and the phase checks read values that getCurrentPhase and
 * getSwitchLatestUserEvent post. The logbook badge compares dosages against the last logbook visit
 * that markLogbookVisited stores, and the review prompt runs enrollment, medication and symptom
 * checks in turn.
 */
package com.priveren.vc.common.ui.dashboard

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.injector.events.CaiParcelable
import app.card.CardItem
import app.card.ImageIcons
import com.priveren.digh.ltshared.brand.indication.condition.AllCondition
import com.priveren.digh.ltshared.constants.InAppReviewConstants
import com.priveren.digh.ltshared.model.FeatureFlag
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.phone.LogSheet
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.db.entity.UserEventsBaseClass
import com.priveren.vc.common.enums.BottomNavItem
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.DosageScheduleTypes
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.enums.InfusionDosingScheduleType
import com.priveren.vc.common.enums.LogType
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.enums.ScannerServiceState
import com.priveren.vc.common.enums.StayingOnScheduleState
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.parseColorSafe
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.ui.entity.ConditionFeature
import app.events2.EventDialog
import app.events.EventPayload
import flare.OngoingFlareNotificationHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent
import app.layouts.AppLocales
import logging.Logger
import menu.MenuItem
import stage.FirstStage
import java.time.Instant

/**
 * ioDispatcher is not used directly; init copies it into the base class's dispatcher, which every
 * launch and the liveData builder in this class use.
 */
class DashboardVM(
    private val configManager: ConfigManager,
    private val configurator: DashboardConfigurator,
    private val imageAssetManager: ImageAssetManager,
    private val ongoingFlareNotificationHelper: OngoingFlareNotificationHelper,
    private val appSettingsRepository: AppSettingsRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val featureFlagManager: FeatureAvailabilityChecker
) : BaseViewModel() {

    /**
     * Log type picked from the log sheet, or the current phase when onLogTabClicked runs.
     * getScreenType reads it, and null (set again by resetLogState) gives PLAN.
     */
    private var selectedEventType: UserEventType? = null

    private val symptomRecords = SingleLiveEvent<List<SymptomRecord>?>()
    private val voidSignal = SingleLiveEvent<Void?>()
    private val symptomSignal = SingleLiveEvent<Void>()
    private val medicationSignal = SingleLiveEvent<Void>()
    private val reminderSignal = SingleLiveEvent<Void>()
    private val whatsNewLiveData = SingleLiveEvent<EventDialog>()
    private val logSignal = SingleLiveEvent<Void>()
    private val pairLiveData = SingleLiveEvent<Pair<String?, CaiParcelable>>()
    /**
     * Starts out holding the config's primary medium color, already run through parseColorSafe, so
     * an observer gets a value at once.
     */
    private val integerLiveData = MutableLiveData<Int>().apply {
        value = parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_MEDIUM))
    }
    private val instantLiveData = SingleLiveEvent<Instant>()
    private val screenTimeLiveData = SingleLiveEvent<Instant>()
    private val refreshSignal = SingleLiveEvent<Void>()
    private val lastScreenTime = SingleLiveEvent<Instant>()
    private val lastLogbookTime = SingleLiveEvent<Instant>()
    private val switchEventLiveData = SingleLiveEvent<String>()
    private val timestampLiveData = SingleLiveEvent<Long>()
    private val lastVisitTimestamp = SingleLiveEvent<Long>()
    private val messageLiveData = SingleLiveEvent<String>()
    private val title by lazyNoSync { configurator.getDashboardTitle() }
    /**
     * Read once at construction. isFtueEnabled and shouldShowTour return this cached value and do
     * not check the flag again.
     */
    private val ftueEnabled = featureFlagManager.isFeatureEnabled(ProgramFeature.Ftue)
    private val eventTypeLiveData = MutableLiveData<Boolean>()
    /**
     * Phase taken from the latest switch-phase event, posted by getCurrentPhase. It is null until
     * that post lands, or when the stored event is not a UserEventsBaseClass.
     */
    private val currentPhaseLiveData = MutableLiveData<UserEventType?>()
    private val infusionScheduleLiveData = SingleLiveEvent<InfusionDosingScheduleType>()
    private val logSheetItemsLiveData = SingleLiveEvent<ArrayList<CardItem>>()
    /**
     * Event type of the latest switch-phase event, posted by getSwitchLatestUserEvent;
     * isNotKeyInjectionPhase and isSetupPlanRequired read its current value.
     */
    private val eventTypeSwitchLiveData = SingleLiveEvent<UserEventType>()


    /**
     * First check of the review chain. Missing settings or a missing completion date return false,
     * which ends the chain. Otherwise the date is parsed with a UTC ISO pattern that has a literal
     * Z, and the check passes once at least APP_ENROLLMENT_INTERVAL days have passed.
     */
    private suspend fun is14DaysCompletedAfterEnrollment(): Boolean {
        val completionDate =
            appSettingsRepository.getAppSettings()?.registrationCompletionDate ?: return false
        val completionDateMillis =
            DateUtils.parseMillis(completionDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        return DateUtils.daysSince(completionDateMillis) >= InAppReviewConstants.APP_ENROLLMENT_INTERVAL
    }
    /**
     * With medication enabled, the check passes when infusions or dosages within the interval each
     * reach LOGGED_MEDICATION_COUNT, or when isLogged stays true. Example: one infusion and one
     * dosage in range give isLogged true, even below the count.
     */
    private suspend fun isMedicationLoggedForLast60Days(): Boolean {
        return if (featureFlagManager.isFeatureEnabled(ProgramFeature.Medication)) {
            var isInjectionOrInfusionLogged = false
            var isDosageLogged = false
            var isLogged = false

            // Both queries cover the span from LOGGED_MEDICATION_INTERVAL days before now up to
            // now.
            val infusions = medicationRepository.getInfusionsInRange(
                DateUtils.minusDaysMillis(DateUtils.nowMillis(), InAppReviewConstants.LOGGED_MEDICATION_INTERVAL),
                DateUtils.nowMillis()
            )
            infusions?.let {
                isInjectionOrInfusionLogged = it.size >= InAppReviewConstants.LOGGED_MEDICATION_COUNT
                isLogged = it.isNotEmpty()
            }

            val dosages = medicationRepository.getDosagesForDay(
                DateUtils.minusDaysMillis(DateUtils.nowMillis(), InAppReviewConstants.LOGGED_MEDICATION_INTERVAL),
                DateUtils.nowMillis()
            )
            dosages?.let {
                isDosageLogged = it.size >= InAppReviewConstants.LOGGED_MEDICATION_COUNT
                // isLogged stays true only if the infusion list was non-empty and this list is
                // non-empty too. A null dosage list leaves the infusion result unchanged.
                isLogged = isLogged && it.isNotEmpty()
            }

            isInjectionOrInfusionLogged || isDosageLogged || isLogged
        } else {
            // With the medication feature off this check passes, so the chain goes on to the
            // symptom check.
            true
        }
    }
    /**
     * Counts distinct days with a symptom record, not records. The range runs from
     * LOGGED_SYMPTOM_INTERVAL days ago to today, as yyyy-MM-dd strings in the app locale.
     */
    private suspend fun isSymptomsLoggedForLast60Days(): Boolean {
        val dates = mutableListOf<String>()
        val start = DateUtils.formatMillisLocalized(
            DateUtils.minusDaysMillis(
                DateUtils.nowMillis(),
                InAppReviewConstants.LOGGED_SYMPTOM_INTERVAL
            ), "yyyy-MM-dd", AppLocales.LOCALE
        )
        val finish =
            DateUtils.formatMillisLocalized(
                DateUtils.nowMillis(),
                "yyyy-MM-dd",
                AppLocales.LOCALE
            )

        val symptomList = symptomRepository.getSymptomsBetween(start, finish)
        symptomList.forEach {
            // Removes duplicate days. Example: three records on two different days add two dates,
            // and records without a date string add none.
            if (!dates.contains(it.dateString)) {
                it.dateString?.let { s -> dates.add(s) }
            }
        }

        // Only the first record in the upload queue is looked at. Its date is added after the
        // range query, without the duplicate check used above.
        val unsyncedSymptom = symptomRepository.getSymptomsToUpload()?.getOrNull(0)
        unsyncedSymptom?.let {
            it.dateString?.let { s -> dates.add(s) }
        }

        return dates.size >= InAppReviewConstants.LOGGED_SYMPTOM_COUNT
    }
    fun getSwitchLatestUserEvent() {
        viewModelScope.launch(dispatcher) {
            val userEventsBaseClass =
                medicationRepository.getSwitchPhaseEvent() as? UserEventsBaseClass
            eventTypeSwitchLiveData.postValue(userEventsBaseClass?.eventType)
        }
    }
    fun getSymptomRecordForDay() {
        viewModelScope.launch(dispatcher) {
            symptomRecords.postValue(symptomRepository.getSymptomRecordsByTimestamp())
        }
    }
    /**
     * Uses value rather than postValue, so this must run on the main thread. The same moment is
     * also saved to the preference that getLastVisitTimestamp reads. lastVisitTimestamp is one of
     * the sources of showBadgeOnProgressTab.
     */
    fun markLogbookVisited() {
        lastVisitTimestamp.value = DateUtils.nowMillis()
        preferenceManager.put(
            "pref_key_last_timestamp_logbook_visit",
            DateUtils.nowMillis()
        )
    }

    /**
     * Stores the repository in a static field of BaseViewModel. Until this launch finishes,
     * getBottomSheetItems returns without posting anything.
     */
    fun initAppConfig() {
        viewModelScope.launch(dispatcher) {
            BaseViewModel.appConfigRepository = AppConfigRepositoryFactory.createRepository(commonDao)
        }
    }

    /**
     * Writes the version string that isReviewPromptDisplayed compares against, and the timestamp
     * that isReviewPromptDue reads. The version literal here and in isReviewPromptDisplayed must
     * stay equal, or the prompt counts as not shown.
     */
    fun markReviewPromptDisplayed() {
        preferenceManager.put(
            "pref_key_app_version_review_prompt_displayed",
            "13.0.0"
        )
        preferenceManager.put(
            "pref_key_review_prompt_triggered_timestamp",
            DateUtils.nowMillis()
        )
    }

    /**
     * Cancels both scheduled reminders and notifications already shown, through the base class's
     * utility provider.
     */
    fun resetOngoingFlareNotifications() {
        ongoingFlareNotificationHelper.cancelReminders(baseUtilityProvider)
        ongoingFlareNotificationHelper.cancelNotifications(baseUtilityProvider)
    }

    /**
     * Reads the field's current value without waiting. Before getSwitchLatestUserEvent posts, the
     * value is null, which counts as not key injection.
     */
    fun isNotKeyInjectionPhase(): Boolean {
        return eventTypeSwitchLiveData.value != UserEventType.KEY_INJECTION
    }

    fun isInfusionPhase(): Boolean {
        return currentPhaseLiveData.value == UserEventType.KEY_INFUSION
    }
    fun isReviewPromptDisplayed(): Boolean {
        return preferenceManager.getString("pref_key_app_version_review_prompt_displayed") == "13.0.0"
    }
    /**
     * A stored value of zero or less counts as never triggered. Example: with a trigger 3 days ago
     * and an interval above 3, this returns true and suppresses the prompt.
     */
    fun isReviewPromptDue(): Boolean {
        val triggeredTimestamp = preferenceManager.getLong("pref_key_review_prompt_triggered_timestamp")
        return triggeredTimestamp > 0 && DateUtils.daysSince(triggeredTimestamp) < InAppReviewConstants.IN_APP_REVIEW_PROMPT_INTERVAL
    }
    /**
     * Stops before any storage work if the prompt was shown for this version or was triggered
     * within the interval. Each later check runs only if the one before it passed.
     */
    fun checkAndLaunchInAppReviewPrompt() {
        if (isReviewPromptDisplayed() || isReviewPromptDue()) return
        viewModelScope.launch(dispatcher) {
            var canAddBadge = is14DaysCompletedAfterEnrollment()

            if (canAddBadge) {
                canAddBadge = isMedicationLoggedForLast60Days()
            }
            if (canAddBadge) {
                canAddBadge = isSymptomsLoggedForLast60Days()
            }
            // A false result is posted as well, so each run that gets past the early return
            // delivers exactly one value.
            badgeTriggerLiveData.postValue(canAddBadge)
        }
    }

    private val badgeTriggerLiveData = SingleLiveEvent<Boolean>()


    /**
     * For each dosage with a date, counts all dosages of that day and compares them with today's
     * dose count. Example: with a dose count of 2, a day holding 3 dosages returns true at once.
     * Null, empty or all-undated input returns false.
     */
    suspend fun checkBadgeNeedToBeShown(allDosageRecords: List<Dosage>?): Boolean {
        if (allDosageRecords == null) return false
        if (allDosageRecords.isEmpty()) return false

        for (dosage in allDosageRecords) {
            val targetDate: Long? = dosage.dosageDate
            if (targetDate != null) {
                val list: List<Dosage?>? = medicationRepository.getDosagesForDay(targetDate)

                val listSize: Int = list?.size ?: 0
                // Read again on each pass of the loop, not once before it.
                val doseCount = medicationRepository.getDoseCountToday()

                if (listSize > doseCount.toInt()) {
                    // Return immediately if we find more dosage
                    return true
                }
            }
        }
        return false
    }

    /**
     * The last-visit time is read once, when this is called. Each new list from the dosage query
     * replaces the previous inner liveData, whose block runs DashboardBadgeStatusEmit on the
     * dispatcher.
     */
    fun checkBadgeStatus(): LiveData<Boolean> {
        // Get dosages as LiveData and transform them
        return medicationRepository.getDosagesSinceLastVisit(getLastVisitTimestamp())
            .switchMap { dosages ->
                liveData(
                    dispatcher,
                    block = DashboardBadgeStatusEmit(this, dosages)
                )
            }
    }

    /**
     * The same preference that markLogbookVisited writes.
     */
    fun getLastVisitTimestamp(): Long = preferenceManager.getLong("pref_key_last_timestamp_logbook_visit")

    /**
     * Keeps the order of the items. isComingSoon is carried into isChecked, and subtitle takes the
     * description.
     */
    fun toLogSheetItems(logSheetItems: List<LogSheet.LogSheetItem>): ArrayList<CardItem> {
        return ArrayList(logSheetItems.map { logSheetItem ->
            CardItem().apply {
                id = logSheetItem.id
                image = ImageIcons(logSheetItem.imageName)
                title = logSheetItem.title
                // Only the endFlare item is marked as an error, and only while the logbook screen
                // is open.
                isError = (logSheetItem.id == "endFlare") && logbookScreenOpen
                isChecked = logSheetItem.isComingSoon
                isDisabled = logSheetItem.isDisabled
                subtitle = logSheetItem.description
            }
        })
    }

    /**
     * Returns without posting when no condition is selected or initAppConfig has not finished.
     * Items are filtered by condition, by phase, by whether the logbook is open, and by the
     * accident, flare and medication flags.
     */
    fun getBottomSheetItems() {
        viewModelScope.launch(dispatcher) {
            val selectedCondition = getSelectedCondition() ?: return@launch
            val appConfig = BaseViewModel.appConfigRepository ?: return@launch
            val logSheet = appConfig.logSheet
            val userEventsBaseClass = medicationRepository.getSwitchPhaseEvent() as? UserEventsBaseClass
            // The first stage holds only when the latest switch-phase event is KEY_INJECTION; no
            // event counts as not first stage.
            val isFirstStage = userEventsBaseClass?.eventType == UserEventType.KEY_INJECTION

            val items = logSheet.getItems(
                AllCondition.getCondition(selectedCondition) as AllCondition,
                isFirstStage,
                logbookScreenOpen,
                FeatureFlag(
                    featureFlagManager.isFeatureEnabled(ConditionFeature.ACCIDENT),
                    isFlareEnabled = featureFlagManager.isFeatureEnabled(ConditionFeature.FLARE),
                    isMedicationEnabled = featureFlagManager.isFeatureEnabled(ProgramFeature.Medication)
                )
            )

            logSheetItemsLiveData.postValue(toLogSheetItems(items))
        }
    }

    /**
     * Starts as false. setHcpReportVisible posts to it, and both getInfusionScheduleFlag and
     * getShowLogbookReport return it.
     */
    private val infusionScheduleFlag = SingleLiveEvent<Boolean>().apply {
        value = false
    }

    fun getInfusionScheduleFlag(): SingleLiveEvent<Boolean> = infusionScheduleFlag

    fun setHcpReportVisible(isLogbookScreenOpen: Boolean) {
        // True only while the logbook is open and the HCP report feature is on; postValue delivers
        // it on the main thread later.
        infusionScheduleFlag.postValue(isLogbookScreenOpen && featureFlagManager.isFeatureEnabled(ProgramFeature.HCP_REPORT))
    }

    fun getSelectedCondition(): String? {
        return preferenceManager.getString("selected_condition")
    }

    private val medicationBadgeFlag = SingleLiveEvent<Boolean>().apply {
        value = false
    }

    fun getMedicationBadgeFlag(): SingleLiveEvent<Boolean> = medicationBadgeFlag

    /**
     * A new mediator is built on each call. It is fed by the badge status query and by
     * lastVisitTimestamp, each through its own handler, so a visit recorded by markLogbookVisited
     * reaches it too.
     */
    fun showBadgeOnProgressTab(): MediatorLiveData<Boolean> {
        val result = MediatorLiveData<Boolean>()
        val orig = checkBadgeStatus()
        result.addSource(orig, LiveDataObserverAdapter(DashboardProgressBadgeForward(result) as (Any?) -> Unit))
        result.addSource(lastVisitTimestamp, LiveDataObserverAdapter(DashboardProgressBadgeHide(result) as (Any?) -> Unit))
        return result
    }

    fun getCurrentPhaseLiveData(): MutableLiveData<UserEventType?> {
        return currentPhaseLiveData
    }

    fun getCurrentPhase() {
        viewModelScope.launch(dispatcher) {
            val userEventsBaseClass = medicationRepository.getSwitchPhaseEvent() as? UserEventsBaseClass
            currentPhaseLiveData.postValue(userEventsBaseClass?.eventType)
        }
    }

    /**
     * Posts exactly one schedule type per call, and is checked before anything else. Outside the
     * infusion phase, or with no phase event, the type is SETUP_INCOMPLETE.
     */
    fun getDosageScheduleInfo(selectedDate: Long) {
        viewModelScope.launch(dispatcher) {
            val userEventsBaseClass = medicationRepository.getSwitchPhaseEvent() as? UserEventsBaseClass
            if (userEventsBaseClass?.eventType != UserEventType.KEY_INFUSION) {
                infusionScheduleLiveData.postValue(InfusionDosingScheduleType.KEY_INFUSION_SETUP_INCOMPLETE)
                return@launch
            }
            val scheduleList = medicationRepository.getInfusionSchedulesForDay(selectedDate)
            // Only a non-null empty schedule list means off schedule. A null list falls through to
            // the checks on the day's entries, like a non-empty one.
            if (scheduleList != null && scheduleList.isEmpty()) {
                infusionScheduleLiveData.postValue(InfusionDosingScheduleType.KEY_INFUSION_OFF_SCHEDULE)
                return@launch
            } else {
                // Example: infusion phase, one schedule that day, no infusions and no dosages
                // gives ON_SCHEDULE. Any infusion, or any dosage, gives OFF_SCHEDULE.
                val infusionsForDate = medicationRepository.getInfusionsForDate(selectedDate)
                if (!infusionsForDate.isNullOrEmpty()) {
                    infusionScheduleLiveData.postValue(InfusionDosingScheduleType.KEY_INFUSION_OFF_SCHEDULE)
                    return@launch
                }
                val dosagesForDate = medicationRepository.getDosagesForDay(selectedDate)
                if (dosagesForDate.isNullOrEmpty()) {
                    infusionScheduleLiveData.postValue(InfusionDosingScheduleType.KEY_INFUSION_ON_SCHEDULE)
                } else {
                    infusionScheduleLiveData.postValue(InfusionDosingScheduleType.KEY_INFUSION_OFF_SCHEDULE)
                }
            }
        }
    }

    /**
     * The same field also carries the exit alert from onHomeBackPressed, so observers get either
     * dialog through one event.
     */
    fun refreshWhatsNew() {
        whatsNewLiveData.value = configurator.getLogOutAlert()
    }

    fun getIconDrawable(identifier: String): Drawable? {
        return imageAssetManager.getDrawable(identifier)
    }

    /**
     * Only KEY_INFUSION picks the infusion details screen; any other type, or null, gives PLAN.
     */
    fun getScreenType(): ScreenType {
        return if (selectedEventType != UserEventType.KEY_INFUSION) {
            ScreenType.PLAN
        } else {
            ScreenType.PLAN_INFSUION_DETAILS
        }
    }

    fun getBottomNavItemsForFeatures(): List<MenuItem> {
        // The plan tab is only shown while the medication feature is enabled
        if (isMedicationEnabled()) {
            return configurator.getMenuItems()
        }
        // Keeps the configured order of the items and drops only the plan tab.
        return ArrayList<MenuItem>().apply {
            configurator.getMenuItems().forEach { menuItem ->
                if (menuItem.key != BottomNavItem.KEY_PLAN.type) {
                    add(menuItem)
                }
            }
        }
    }

    fun isMedicationEnabled(): Boolean {
        return featureFlagManager.isFeatureEnabled(ProgramFeature.Medication)
    }

    /**
     * Only an OngoingFlareEvent payload whose data is a FlareRecord schedules anything; any other
     * payload is logged and ignored.
     */
    fun scheduleOngoingFlareNotifications(eventData: EventPayload<out Any>) {
        val flareRecord =
            (eventData as? EventPayload.OngoingFlareEvent)?.data as? FlareRecord
        if (flareRecord != null) {
            viewModelScope.launch(dispatcher) {
                // True only when no stored alarm has one of the three flare reminder types, so
                // reminders that already exist are not created again.
                val flareNotificationRequest = appSettingsRepository.getAllAlarmSettings()
                    .none { alarmSettings ->
                        alarmSettings.notificationType in listOf(
                            EventLogged.DAY_AFTER_FLARE_LOGGED.value,
                            EventLogged.FIRST_ONGOING_FLARE_REMINDER.value,
                            EventLogged.SECOND_ONGOING_FLARE_REMINDER.value
                        )
                    }
                if (flareNotificationRequest) {
                    // eventNotificationList belongs to the base class; the reminders the helper
                    // creates are posted there.
                    eventNotificationList.postValue(ongoingFlareNotificationHelper.createReminders(flareRecord))
                }
            }
        } else {
            Logger.error("Failed to cast event data to FlareRecord")
        }
    }
    fun setLogSheetSelectedEventType(eventType: UserEventType?) {
        selectedEventType = eventType
    }

    fun getInfusionDosingScheduleType(): SingleLiveEvent<InfusionDosingScheduleType> = infusionScheduleLiveData
    /**
     * Picks one of four parcelables from two facts: whether the CAI flow is active, and whether
     * today's dosage schedule type is ON_SCHEDULE. The result is posted with the stored med plan
     * stage string, which may be null.
     */
    fun getMedPlanStageFromDB() {
        viewModelScope.launch(dispatcher) {
            val medPlanStage = appSettingsRepository.getMedPlanStageString()
            val caiParcelable = if (caiManager.isCaiFlowActive()) {
                // Any type other than ON_SCHEDULE, including none, leads to the
                // staying-on-schedule importance screen.
                if (fetchDosageScheduleType(DateUtils.nowMillis()) != DosageScheduleTypes.ON_SCHEDULE) {
                    CaiParcelable(
                        LogType.LOG_CAI_TYPE,
                        CAIStage.STAYING_ON_SCHEDULE,
                        Bundle().apply {
                            putString(
                                "staying_on_schedule_screen",
                                StayingOnScheduleState.SCHEDULE_IMPORTANCE.type
                            )
                        }
                    )
                } else {
                    val stage = CAIStage.WAITING_ROOM
                    CaiParcelable(
                        LogType.LOG_CAI_TYPE,
                        stage,
                        Bundle().apply {
                            putString("waiting_room_screen", stage.value)
                        }
                    )
                }
            } else {
                if (fetchDosageScheduleType(DateUtils.nowMillis()) != DosageScheduleTypes.ON_SCHEDULE) {
                    CaiParcelable(
                        LogType.LOG_MANUAL_TYPE,
                        CAIStage.STAYING_ON_SCHEDULE,
                        Bundle().apply {
                            putString(
                                "staying_on_schedule_screen",
                                StayingOnScheduleState.SCHEDULE_IMPORTANCE.type
                            )
                        }
                    )
                } else {
                    // The only case built without a bundle.
                    CaiParcelable(LogType.LOG_MANUAL_TYPE, CAIStage.MANUAL_DOSE)
                }
            }
            pairLiveData.postValue(Pair(medPlanStage, caiParcelable))
        }
    }

    fun isFtueEnabled(): Boolean = ftueEnabled

    fun getHeaderTitle(): String = configurator.getHeaderTitle()

    fun getIndicationName(): String = configurator.getIndicationName()

    fun getConfigData(): FirstStage? = configurator.getFirstStage()

    fun getVoidSignal(): SingleLiveEvent<Void?> = voidSignal

    fun getSwitchEventType(): SingleLiveEvent<UserEventType> = eventTypeSwitchLiveData

    fun getPairLiveData(): SingleLiveEvent<Pair<String?, CaiParcelable>> = pairLiveData

    fun getSymptomSignal(): SingleLiveEvent<Void> = symptomSignal

    fun getMedicationSignal(): SingleLiveEvent<Void> = medicationSignal

    fun getReminderSignal(): SingleLiveEvent<Void> = reminderSignal

    fun getLogSignal(): SingleLiveEvent<Void> = logSignal

    /** Asks the logbook to go back to its weekly view after an entry was changed on its update screen. */
    val voidSignalC = SingleLiveEvent<Void?>()

    fun getIntegerLiveData(): MutableLiveData<Int> = integerLiveData

    fun getInstantLiveData(): SingleLiveEvent<Instant> = instantLiveData

    fun getLastLogbookTime(): SingleLiveEvent<Instant> = lastLogbookTime

    fun getLastScreenTime(): SingleLiveEvent<Instant> = lastScreenTime

    fun getWhatsNewLiveData(): SingleLiveEvent<EventDialog> = whatsNewLiveData

    fun getRefreshSignal(): SingleLiveEvent<Void> =
        refreshSignal

    /**
     * The logbook's refresh event, which the dashboard fires when a logging screen's result asks for it: the same
     * event the logbook tab fires on its own update screens' results (voidSignalC), so the tab reloads in its
     * weekly view.
     */
    fun getLogbookRefreshEvent(): SingleLiveEvent<Void?> = voidSignalC
    /**
     * Calls the configurator each time it is invoked, so the value is not cached.
     */
    val layout: () -> String = { configurator._layout() }
    fun getHcpConfigInfo(): EventDialog? = configurator.getHcpConfigInfo()

    fun getTimestampLiveData(): SingleLiveEvent<Long> = timestampLiveData

    fun getSymptomRecords(): SingleLiveEvent<List<SymptomRecord>?> = symptomRecords

    /**
     * Entry time the logbook scrolls to; setLogbookScrollTime and setLogbookDateTime write it.
     */
    var selectedDate: Instant? = null

    fun getLogSheetItemsLiveData(): SingleLiveEvent<ArrayList<CardItem>> = logSheetItemsLiveData

    fun getBadgeTriggerLiveData(): SingleLiveEvent<Boolean> = badgeTriggerLiveData


    /**
     * Read by toLogSheetItems and getBottomSheetItems, so it must be set before the log sheet
     * items are built. onNavigationSetup resets it to false.
     */
    var logbookScreenOpen = false

    init {
        // Runs after the property initializers above. Methods are called only after construction,
        // so their launches see ioDispatcher.
        dispatcher = ioDispatcher
    }

    fun getAccountTitle(): String = configurator.getAccountTitle()

    /**
     * Computed on first access and kept. A medication flag that changes later does not change this
     * list.
     */
    val bottomNavItemsList: List<MenuItem> by lazyNoSync { getBottomNavItemsForFeatures() }


    private val secondTabSelection = SingleLiveEvent<Void?>()
    private val supportTabSelection = SingleLiveEvent<Void?>()
    private val planTabSelection = SingleLiveEvent<Void>()
    private val homeReselection = SingleLiveEvent<Void>()
    private val logbookBadgeCount = MutableLiveData<Int>()
    private val summaryBannerVisibility = SingleLiveEvent<Boolean>()
    /**
     * Starts as false. It is exposed read-only as homeBannerVisible and set with value, so
     * setBannerVisible belongs on the main thread.
     */
    private val bannerVisible = MutableLiveData<Boolean>(false)
    /**
     * Set by setEventPayload and cleared by resetBanner.
     */
    private var eventPayload: EventPayload<out Any>? = null

    /** Loads what the dashboard needs once it is created: the app config and the current phase. */
    fun initialize() {
        // The three calls start separate coroutines, so their results can arrive in any order.
        initAppConfig()
        getCurrentPhase()
        getSwitchLatestUserEvent()
    }

    /** Navigation starts on home: the logbook is not open and the HCP report button is hidden. */
    fun onNavigationSetup() {
        logbookScreenOpen = false
        setHcpReportVisible(false)
    }

    /** Time of the symptom record just saved; the logbook scrolls to it. */
    fun getSymptomRecordLiveData(): SingleLiveEvent<Instant> = screenTimeLiveData

    /** Time of the infusion just logged; the logbook scrolls to it (not the last visit, which the tab's scrolling marks). */
    fun getLastVisitTimestampLiveData(): SingleLiveEvent<Long> = timestampLiveData

    /** The entry time the logbook scrolls to once it is shown (null: no scroll). */
    fun setLogbookScrollTime(time: Instant?) {
        selectedDate = time
    }

    fun setLogbookDateTime(timestamp: Long) {
        // Converts epoch milliseconds with DateUtils and stores the result as the scroll target.
        setLogbookScrollTime(DateUtils.toInstant(timestamp))
    }

    fun getSecondTabSelection(): SingleLiveEvent<Void?> = secondTabSelection

    fun getSupportTabSelection(): SingleLiveEvent<Void?> = supportTabSelection

    fun getPlanTabSelection(): SingleLiveEvent<Void> = planTabSelection

    // The names the home tab calls these events by.
    fun getCheckMyLogbookEvent(): SingleLiveEvent<Void?> = secondTabSelection

    fun getViewSupportResourcesEvent(): SingleLiveEvent<Void?> = supportTabSelection

    fun getCheckMyPlanEvent(): SingleLiveEvent<Void> = planTabSelection

    fun getAddSymptomPhotoEvent(): SingleLiveEvent<List<SymptomRecord>?> = symptomRecords

    /**
     * Returns the base class's loadingStatus under the name the home tab uses.
     */
    fun getDateChangedEvent(): SingleLiveEvent<Boolean?> = loadingStatus

    fun getHomeReselection(): SingleLiveEvent<Void> = homeReselection

    fun getLogbookBadgeCount(): MutableLiveData<Int> = logbookBadgeCount

    fun getSummaryBannerVisibility(): MutableLiveData<Boolean> = summaryBannerVisibility

    /** Setup of the plan is still due while the user is in the key injection (first) phase. */
    fun isSetupPlanRequired(): Boolean = !isNotKeyInjectionPhase()

    /** Clears the log type picked from the log sheet before the next log starts. */
    fun resetLogState() {
        selectedEventType = null
    }

    /** Back on the home tab asks whether to leave the app (OK finishes the dashboard). */
    fun onHomeBackPressed() {
        whatsNewLiveData.value = configurator.getExitAppAlert()
    }

    /** Logging an injection while in the infusion phase first shows the HCP alert. */
    fun shouldShowHcpAlert(): Boolean = isInfusionPhase() && getHcpConfigInfo() != null

    /** The log sheet is offered when any of the logs besides symptoms is available. */
    fun isLogSheetEnabled(): Boolean =
        featureFlagManager.isFeatureEnabled(ConditionFeature.ACCIDENT) ||
            featureFlagManager.isFeatureEnabled(ConditionFeature.FLARE) ||
            isMedicationEnabled()

    /** The log tab offers the log types of the current phase. */
    fun onLogTabClicked() {
        setLogSheetSelectedEventType(currentPhaseLiveData.value)
    }

    fun getBooleanPreference(key: String): Boolean = preferenceManager.getBoolean(key)

    /** Starts or stops the injector scanner service. */
    fun setScannerServiceState(state: ScannerServiceState) = startOrStopScannerService(state)

    /** The bottom navigation tabs of the enabled features. */
    fun getBottomNavItems(): List<MenuItem> = bottomNavItemsList

    /** Once the in-app review flow is done, the prompt counts as shown for this version. */
    fun onAppReviewCompleted() = markReviewPromptDisplayed()

    /** Loads the items of the log sheet. */
    fun loadLogSheetItems() = getBottomSheetItems()

    /** Fired when the logbook tab is selected again while it is open. */
    fun getLogbookReselectEvent(): SingleLiveEvent<Void?> = getVoidSignal()

    /** Leaving the logbook tab records the visit, so the badge counts only newer entries. */
    fun onLogbookTabLeft() = markLogbookVisited()

    /** The first-time tour is shown when the configuration enables it. */
    fun shouldShowTour(): Boolean = isFtueEnabled()

    /** An ongoing flare event: kept for the banner and its reminders are scheduled. */
    fun setEventPayload(eventData: EventPayload<out Any>?) {
        eventPayload = eventData
        // A null payload only clears the stored payload; it schedules nothing and cancels nothing.
        eventData?.let { scheduleOngoingFlareNotifications(it) }
    }

    fun setBannerVisible(visible: Boolean) {
        bannerVisible.value = visible
    }

    val homeBannerVisible: LiveData<Boolean>
        get() = bannerVisible

    val flareTitle: String
        get() = configurator.getBannerTitle()

    val flareButtonText: String
        get() = configurator.getEndFlareButtonText()

    /** The flare ended: its payload is dropped and its reminders and notifications are cancelled. */
    fun resetBanner() {
        eventPayload = null
        // Cancellation does not depend on the payload that was just cleared; the helper cancels
        // reminders and notifications through the base utility provider.
        resetOngoingFlareNotifications()
    }

    private companion object

    // The dashboard's binding (DashboardBindingImpl) reads the members above by these names.

    /** Whether the logbook report button shows: while the logbook tab is open and the HCP report feature is on. */
    fun getShowLogbookReport(): SingleLiveEvent<Boolean> = infusionScheduleFlag

    /** The busy flag that the dashboard's progress bar shows. */
    fun isLoading(): androidx.databinding.ObservableBoolean = loading

    /** Whether the summary banner shows, as the dashboard posts it for the tab on screen. */
    fun getEmptyState(): SingleLiveEvent<Boolean> = summaryBannerVisibility
}
