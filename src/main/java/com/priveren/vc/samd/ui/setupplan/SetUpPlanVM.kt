/*
 * Drives a medication plan set-up flow whose stages come from a configuration map of stage keys to
 * JSON elements, each parsed by setUpPlanConfigurator. Navigation resolves the next or previous
 * stage key from a stage's primary or secondary, positive or negative action, then skips forward
 * past stages that are switched off. Each step first looks up which API calls the active program
 * needs for a given action, and it writes app settings or saves a dosage profile only when that
 * list names them. Saving a profile chains into a start-date or next-date user event, which then
 * advances the stage. Results reach the screen through SingleLiveEvent fields, chiefly
 * setupStageLiveData.
 */
package com.priveren.vc.samd.ui.setupplan

import androidx.lifecycle.viewModelScope
import model.ConfirmationOption
import com.google.gson.JsonElement
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.digh.ltshared.constant.PlanSetupActions
import com.priveren.digh.ltshared.constant.PlanSetupApis
import com.priveren.digh.ltshared.medical.ActionsToApiMap
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.UserEventsDosageSchedule
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.enums.MedPlanStage
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.priveren.vc.common.extensions.nowMillis
import com.priveren.vc.common.extensions.toUtcMillis
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.notification.NotificationPayload
import com.priveren.vc.common.notification.NotificationType
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.samd.enums.InfusionAppointmentAlert
import com.priveren.vc.samd.enums.MedicationPhase
import com.priveren.vc.samd.enums.SetupStage
import com.priveren.vc.samd.extensions.saveSwitchPhaseUserEvent
import com.priveren.vc.samd.extensions.switchToInjectionPhase
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionConfigurator
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationConfigurator
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableConfigurator
import repository.ConditionsRepository
import dosage.DosageProfileData
import app.events2.DosageScheduleEventValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent
import app.medication.MedicationRequestRepository
import program.ProgramRepository

/**
 * The two confirmation configurators seed the option lists once, at construction. The other
 * configurators are consulted on every navigation call.
 */
class SetUpPlanVM(
    internal val appSettingsRepository: AppSettingsRepository,
    private val featureFlagManager: FeatureAvailabilityChecker,
    private var firstTimeConfirmationConfigurator: FirstTimeConfirmationConfigurator,
    private var medicationAvailableConfigurator: MedicationAvailableConfigurator,
    private val ioDispatcher: CoroutineDispatcher,
    private val programRepository: ProgramRepository,
    private val conditionsRepository: ConditionsRepository,
    private val setUpPlanConfigurator: SetUpPlanConfigurator,
    private val firstDoseSelectionConfigurator: FirstDoseSelectionConfigurator,
    private val setupPlanAndPhasesConfigurator: SetupPlanAndPhasesConfigurator,
    private val medicationRequestRepo: MedicationRequestRepository,
) : BaseViewModel() {


    init {
        // Runs before the property initialisers below. It makes the base class's dispatcher the IO
        // dispatcher, and every viewModelScope.launch(dispatcher) in this class uses that
        // dispatcher.
        dispatcher = ioDispatcher
    }

    var screenType: ScreenType = ScreenType.PLAN_PERMISSIONS_DENIED

    val setupStageLiveData = SingleLiveEvent<SetupStage>()
    /**
     * postValue hands the value to the main thread, so the true arrives after construction rather
     * than at once.
     */
    val firstTimeLiveData = SingleLiveEvent<Boolean>().apply { postValue(true) }
    val medicationAvailableLiveData = SingleLiveEvent<Boolean>().apply { postValue(true) }
    val setupDosageEvent = SingleLiveEvent<Void?>()
    val scheduleEvent = SingleLiveEvent<Void?>()
    /**
     * Read once when the view model is built; resolveNextStage checks the same feature again on
     * every call.
     */
    val lorriDexEnabled = featureFlagManager.isFeatureEnabled(ProgramFeature.LorriDex)
    val notificationLiveData = SingleLiveEvent<NotificationPayload>()
    /**
     * Assigned with value rather than postValue, so the options are already set when construction
     * returns.
     */
    val planItemsLiveData = SingleLiveEvent<List<ConfirmationOption>>().apply {
        value = firstTimeConfirmationConfigurator.getConfirmationOptions()
    }

    /**
     * Only ever writes true. When the feature is off, nothing is written, so an earlier stored
     * true stays.
     */
    suspend fun storeLorriDexStatus() {
        if (caiManager.isLorriDexEnabled()) {
            preferenceManager.putValue("auto_injector_status", true)
        }
    }

    /**
     * Saves the reminder only when the program's API list for apiAction names DOSAGE_PROFILE.
     * Otherwise, and after a save that did not fail with a PrimaryDeviceError, it ends by
     * advancing from setUpPlanAction with SET_UP_SUCCESS.
     */
    fun updateReminderTime(
        setUpPlanAction: SetupStage, apiAction: PlanSetupActions = PlanSetupActions.AFTER_REMINDER_SETUP
    ) {
        viewModelScope.launch(dispatcher) {
            val listOfApiCalls = getApiList(apiAction)
            // A null list (no active program) and a list without DOSAGE_PROFILE both count as not
            // needed, because of the != true test.
            if (listOfApiCalls?.contains(PlanSetupApis.DOSAGE_PROFILE) != true) {
                gotoNextStepWithAction(setUpPlanAction, medPlanStage = MedPlanStage.SET_UP_SUCCESS)
                return@launch
            }
            loading.set(true)
            // Only the presence of an active program is checked; its id is discarded. Without one,
            // the coroutine ends and the stage does not advance.
            programRepository.getActiveProgramId() ?: return@launch
            val response = medicationRepository.updateReminderTime(patientId)
            clearBlockingError()
            // Only this failure type stops the flow. Other failures fall through to the settings
            // update and the next stage.
            if (response.isLeft && response.left() is Failure.PrimaryDeviceError) {
                return@launch
            }
            // Medication notifications are switched on only when app notifications report true;
            // false or null leaves the setting untouched.
            appSettingsRepository.isAppNotificationEnabled()?.let {
                if (it) appSettingsRepository.updateAppSettingsFromMap(
                    hashMapOf(
                        AppSettingsKey.IS_MEDICATION_NOTIFICATION_ENABLED to true
                    )
                )
            }
            scheduleNotification()
            gotoNextStepWithAction(setUpPlanAction, medPlanStage = MedPlanStage.SET_UP_SUCCESS)
        }
    }

    /**
     * Returns null when there is no active program; callers treat null the same as a list lacking
     * the API they test for.
     */
    suspend fun getApiList(action: PlanSetupActions): List<PlanSetupApis>? {
        var listOfApiCalls: List<PlanSetupApis>? = null
        programRepository.getActiveProgramId()?.let { programId ->
            listOfApiCalls = ActionsToApiMap.getList(
                programId, action
            )
        }
        return listOfApiCalls
    }

    fun isConfigured(): Boolean {
        return setUpPlanConfigurator.getExitAlertFlag()
    }

    /**
     * These three states are taken from the configurators once, at construction, and are not
     * refreshed afterwards.
     */
    val firstDoseState = firstDoseSelectionConfigurator.doseAlert()

    val phasesState = setupPlanAndPhasesConfigurator.getInfusionLoggedAlert()

    var infusionAlertLiveData = SingleLiveEvent<InfusionAppointmentAlert>()
        private set

    val setupPlanState = setupPlanAndPhasesConfigurator.getSetupExitAlert()

    val medicationAvailableItemsLiveData = SingleLiveEvent<List<ConfirmationOption>>().apply {
        value = medicationAvailableConfigurator.getMedicationOptions()
    }

    /**
     * setupDosageProfile converts this value with toUtcMillis and uses it as the first dose date.
     */
    fun getNextDoseTime(): Long {
        return medicationRepository.getLastLoggedDoseTime()
    }

    /**
     * Every resolver below returns its default when this map is null.
     */
    fun getConfigurationMap(): HashMap<String, JsonElement>? {
        return setUpPlanConfigurator.getStageElements()
    }

    /**
     * Follows the primary positive action of stages that are switched off until a stage that is on is reached.
     */
    fun resolveStageName(stageName: String): String {
        // If stageName is not a key in the map, or the map is null, it is returned unchanged.
        var resolvedKey: String = stageName
        var resolvedTargetKey = false
        getConfigurationMap()?.let {
            var addedKey = false
            // The keys are walked in a single pass. A hop to a key that was already visited is not
            // followed further, and that key is returned as it stands, even if its stage is
            // switched off.
            for (key in it.keys) {
                val stage = setUpPlanConfigurator.parseStages(it[key])
                when (resolvedTargetKey) {
                    true -> {
                        break
                    }

                    else -> {
                        if (stage != null && key == resolvedKey) {
                            // Both cases of the inner when yield the current key, because key
                            // equals resolvedKey here. For example, with A off and its positive
                            // primary action pointing to B (B on), starting from A gives B.
                            resolvedKey = when (stage.isStageOn) {
                                true -> {
                                    resolvedTargetKey = true
                                    when (addedKey) {
                                        false -> key
                                        else -> resolvedKey
                                    }
                                }

                                else -> {
                                    addedKey = true
                                    // canNavigateNext picks between the action's on and off
                                    // targets, the same rule resolveNextStage uses.
                                    when (stage.nextStagePrimaryAction.positivePrimaryAction.canNavigateNext) {
                                        true -> stage.nextStagePrimaryAction.positivePrimaryAction.on
                                        else -> stage.nextStagePrimaryAction.positivePrimaryAction.off
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return resolvedKey
    }

    /**
     * The methods below take a parameter of the same name, which shadows this field inside them.
     */
    var medPlanStage: MedPlanStage? = null
    /**
     * Passed to updateReminderTime and updateDosageProfile. It must be set by the caller
     * beforehand, as nothing in this class assigns it.
     */
    var patientId: String? = null
    var setupFinished = false

    fun createNextDateUserEvent(
        requestData: DosageProfileData,
        setUpPlanAction: SetupStage,
        medPlanStage: MedPlanStage?,
    ) {
        // Both constructor arguments are the first dose date, or the current time when none is
        // set.
        val dosageScheduleEventValue = DosageScheduleEventValue(
            requestData.firstDoseDate ?: nowMillis(), requestData.firstDoseDate ?: nowMillis()
        )
        val dosageUserEvent = UserEventsDosageSchedule(
            eventValue = dosageScheduleEventValue,
            category = UserEventsCategory.KEY_DOSAGE_SCHEDULE,
            eventType = UserEventType.KEY_NEXT_DOSE_DATE_UPDATED,
            eventTime = nowMillis()
        )
        // The event is passed to deleteDosageSchedule, and then the medication requests are
        // created or updated for its date. Both results must be Right; otherwise the coroutine
        // ends without switching phase or advancing.
        viewModelScope.launch(ioDispatcher) {
            val deleteUserEvents = medicationRepository.deleteDosageSchedule(dosageUserEvent)
            val dosageScheduleEventValue = dosageUserEvent.eventValue
            val date: Long = dosageScheduleEventValue?.originalDate ?: nowMillis()
            val response = medicationRequestRepo.createOrUpdateMedicationRequests(date)
            if (deleteUserEvents?.isRight == true && response?.isRight == true) {
                // The phase switches to injection before the stage advances, so the next stage is
                // posted after the switch.
                switchToInjectionPhase(
                    medicationRepository = medicationRepository,
                    baseUtilityProvider = baseUtilityProvider
                )
                gotoNextStepWithAction(setUpPlanAction, medPlanStage = medPlanStage)
            }
        }
    }

    /**
     * Like createNextDateUserEvent, but it records KEY_EVENT_CREATED with only an original date.
     * Only the medication request result decides the outcome; the deleteDosageSchedule result is
     * ignored.
     */
    fun createStartDateUserEvent(
        requestData: DosageProfileData,
        setUpPlanAction: SetupStage,
        medPlanStage: MedPlanStage?,
    ) {
        val dosageScheduleEventValue = DosageScheduleEventValue(
            originalDate = requestData.firstDoseDate ?: nowMillis()
        )
        val dosageUserEvent = UserEventsDosageSchedule(
            eventValue = dosageScheduleEventValue,
            category = UserEventsCategory.KEY_DOSAGE_SCHEDULE,
            eventType = UserEventType.KEY_EVENT_CREATED,
            eventTime = nowMillis()
        )
        viewModelScope.launch(ioDispatcher) {
            medicationRepository.deleteDosageSchedule(dosageUserEvent)
            val dosageScheduleEventValue = dosageUserEvent.eventValue
            val date: Long = dosageScheduleEventValue?.originalDate ?: nowMillis()
            val response = medicationRequestRepo.createOrUpdateMedicationRequests(date)
            if (response?.isRight == true) {
                gotoNextStepWithAction(setUpPlanAction, medPlanStage = medPlanStage)
            } else {
                // The blocking error is cleared before the failure is handled. A null response
                // clears it and handles nothing.
                clearBlockingError()
                (response?.left() as Failure?)?.let { handleFailure(it) }
            }
        }
    }

    /**
     * Returns the previous stage of setupStage: prevStage.on when canNavigatePrev is true, else
     * prevStage.off. Unlike resolveNextStage, the result is not passed through resolveStageName,
     * so it can name a stage that is switched off.
     */
    fun resolveSetupStage(setupStage: SetupStage): SetupStage? {
        var resolvedKey: String = ""
        getConfigurationMap()?.let {
            for (key in it.keys) {
                val stage = setUpPlanConfigurator.parseStages(it[key])
                if (stage != null && key == setupStage.value) {
                    resolvedKey = when (stage.prevStage.canNavigatePrev) {
                        true -> stage.prevStage.on
                        else -> stage.prevStage.off
                    }
                }
            }
        }
        return SetupStage.fromValue(resolvedKey)
    }

    fun mapToMedPlanStage(setupStage: SetupStage?): MedPlanStage? {
        // Whenever the configurator's isPlanSetupAvailable reports true, no med plan stage is
        // derived, so gotoNextStepWithAction writes settings only for an explicit medPlanStage or
        // isMedReceived.
        if (isSetupBlocked()) return null
        // For example, SET_UP_REMINDER maps to REMINDER_SET_UP, and any stage not listed maps to
        // null.
        return when (setupStage) {
            SetupStage.DOSE_DATE_SELECTION -> MedPlanStage.FIRST_DOSE
            SetupStage.ABOUT_AUTO_INJECTOR_FIRST -> MedPlanStage.ABOUT_AUTO_INJECTOR_FIRST
            SetupStage.ABOUT_AUTO_INJECTOR_SECOND -> MedPlanStage.ABOUT_AUTO_INJECTOR_SECOND
            SetupStage.PERMISSIONS_REQUEST -> MedPlanStage.PERMISSION_REQUEST
            SetupStage.AUTOMATIC_LOGGING_DISABLED -> MedPlanStage.AUTOMATIC_LOGGING_DISABLED_TURN_ON
            SetupStage.SET_UP_REMINDER -> MedPlanStage.REMINDER_SET_UP
            SetupStage.SET_UP_COMPLETE -> MedPlanStage.SET_UP_SUCCESS
            else -> null
        }
    }

    /**
     * Resolves the next stage from currentStage and the chosen action, then posts it to
     * setupStageLiveData. When the API list for apiAction names APP_SETTINGS, it also saves one
     * settings change.
     */
    fun gotoNextStepWithAction(
        currentStage: SetupStage,
        isPositive: Boolean = true,
        isPrimary: Boolean = true,
        medPlanStage: MedPlanStage? = null,
        isFirstTime: Boolean? = null,
        isMedReceived: Boolean? = null,
        apiAction: PlanSetupActions = PlanSetupActions.GENERIC
    ) {
        viewModelScope.launch(dispatcher) {
            val listOfApiCalls = getApiList(apiAction)
            val nextStage = resolveNextStage(currentStage, isPositive, isPrimary)
            val nextMedPlanStage = mapToMedPlanStage(SetupStage.fromValue(nextStage))
            if (listOfApiCalls?.contains(PlanSetupApis.APP_SETTINGS) == true) {
                // Only the first matching case runs. An explicit medPlanStage wins over the
                // derived one, and isMedReceived is saved only when neither exists. For example,
                // if the next key maps to SET_UP_COMPLETE and no medPlanStage is given,
                // MED_PLAN_STAGE becomes SET_UP_SUCCESS's value.
                when {
                    medPlanStage != null -> {
                        updateAppSettingsForMedPlanState(medPlanStage, isFirstTime)
                    }

                    nextMedPlanStage != null -> {
                        updateAppSettingsForMedPlanState(nextMedPlanStage, isFirstTime)
                    }

                    isMedReceived != null -> {
                        // SetUpPlanMedReceivedSave runs as its own coroutine block, with this view
                        // model and the flag.
                        viewModelScope.launch(
                            dispatcher,
                            block = SetUpPlanMedReceivedSave(this@SetUpPlanVM, isMedReceived)
                        )
                    }
                }
                // Posted without waiting for the settings write, which runs in a separate
                // coroutine.
                setupStageLiveData.postValue(SetupStage.fromValue(nextStage))
            } else {
                setupStageLiveData.postValue(SetupStage.fromValue(nextStage))
            }
        }
    }

    fun updateAppSettingsForMedPlanState(medPlanStage: MedPlanStage, isFirstTime: Boolean?) {
        // FIRST_TIME is put into the map only when isFirstTime is non-null, so a null leaves that
        // key out of the update.
        val appSettingsMap = hashMapOf<AppSettingsKey, Any>().apply {
            put(AppSettingsKey.MED_PLAN_STAGE, medPlanStage.value)
            isFirstTime?.let {
                put(AppSettingsKey.FIRST_TIME, it)
            }
        }
        // Launched separately; callers continue before the settings are written.
        viewModelScope.launch(dispatcher) {
            appSettingsRepository.updateAppSettingsFromMap(appSettingsMap)
        }
    }

    fun isSetupBlocked(): Boolean {
        return setUpPlanConfigurator.isPlanSetupAvailable()
    }

    fun callScheduleEvent() {
        scheduleEvent.call()
    }

    /**
     * The header's close button: fires the set-up event empty, and the screen closes the set-up
     * (asking first when the plan is configured).
     */
    fun clearSetupDosageEvent() {
        setupDosageEvent.clear()
    }

    suspend fun saveSwitchPhaseUserEvent() {
        // This resolves to the imported function of the same name, because this member takes no
        // arguments.
        val response = saveSwitchPhaseUserEvent(
            MedicationPhase.INJECTION_PHASE, medicationRepository,
            preferenceManager
        )

        if (response.isRight) {
            // On success, it advances from DOSE_DATE_SELECTION with the default positive primary
            // action and GENERIC API action. Called from setupDosageProfile, this happens before
            // the dosage profile is saved.
            gotoNextStepWithAction(SetupStage.DOSE_DATE_SELECTION)
        } else {
            handleFailure(response.left() as Failure)
        }
    }

    fun postInjectionSupportNotification() {
        // Sent through the base class's eventNotification with an empty payload.
        eventNotification.postValue(Pair(EventLogged.INJECTION_SUPPORT, NotificationPayload()))
    }

    fun scheduleNotification() {
        viewModelScope.launch(dispatcher) {
            // A null payload is dropped, so observers receive only built payloads.
            val notificationPayload = getNotificationPayload(
                reminderTime = null,
                NotificationType.DOSAGE
            )
            if (notificationPayload != null) {
                notificationLiveData.postValue(notificationPayload)
            }
        }
    }

    /**
     * Chooses one of four actions of the stage keyed by action.value: primary or secondary,
     * positive or negative. It takes that action's on target when canNavigateNext is true, else
     * its off target. For example, secondary negative with canNavigateNext false gives
     * negativeSecondaryAction.off.
     */
    fun resolveNextStage(action: SetupStage, isPositive: Boolean, isPrimary: Boolean): String {
        var resolvedKey: String = ""
        getConfigurationMap()?.let {
            for (key in it.keys) {
                val stage = setUpPlanConfigurator.parseStages(it[key])
                if (stage != null && key == action.value) {
                    resolvedKey = when (isPrimary) {
                        true -> {
                            when (isPositive) {
                                true -> {
                                    when (stage.nextStagePrimaryAction.positivePrimaryAction.canNavigateNext) {
                                        true -> {
                                            // Without the auto-injector feature the first dose selection keeps its default next stage
                                            when (key == SetupStage.DOSE_DATE_SELECTION.value && !featureFlagManager.isFeatureEnabled(
                                                ProgramFeature.LorriDex
                                            )) {
                                                true -> stage.nextStagePrimaryAction.positivePrimaryAction.off
                                                else -> stage.nextStagePrimaryAction.positivePrimaryAction.on
                                            }
                                        }

                                        else -> stage.nextStagePrimaryAction.positivePrimaryAction.off
                                    }
                                }

                                else -> {
                                    when (stage.nextStagePrimaryAction.negativePrimaryAction.canNavigateNext) {
                                        true -> stage.nextStagePrimaryAction.negativePrimaryAction.on
                                        else -> stage.nextStagePrimaryAction.negativePrimaryAction.off
                                    }
                                }
                            }
                        }

                        else -> when (isPositive) {
                            true -> when (stage.nextStageSecondaryAction.positiveSecondaryAction.canNavigateNext) {
                                true -> stage.nextStageSecondaryAction.positiveSecondaryAction.on
                                else -> stage.nextStageSecondaryAction.positiveSecondaryAction.off
                            }

                            else -> when (stage.nextStageSecondaryAction.negativeSecondaryAction.canNavigateNext) {
                                true -> stage.nextStageSecondaryAction.negativeSecondaryAction.on
                                else -> stage.nextStageSecondaryAction.negativeSecondaryAction.off
                            }
                        }
                    }
                }
            }
        }
        // The chosen key is passed through resolveStageName, so switched-off stages are skipped
        // before the key is returned.
        return resolveStageName(resolvedKey)
    }

    /**
     * With DOSAGE_PROFILE in the API list for apiAction, it saves or updates the dosage profile.
     * On success, it hands off to the start-date or next-date user event, which advances the
     * stage; without that entry, it advances at once.
     */
    fun setupDosageProfile(
        setUpPlanAction: SetupStage,
        medPlanStage: MedPlanStage? = null,
        apiAction: PlanSetupActions = PlanSetupActions.PRIOR_TO_REMINDER_SETUP
    ) {
        viewModelScope.launch(dispatcher) {
            loading.set(true)
            val listOfApiCalls = getApiList(apiAction)
            if (listOfApiCalls?.contains(PlanSetupApis.DOSAGE_PROFILE) != true) {
                gotoNextStepWithAction(setUpPlanAction, medPlanStage = medPlanStage)
                return@launch
            }
            // The phase-switch event is saved before the profile. Its own success advances from
            // DOSE_DATE_SELECTION.
            if (listOfApiCalls.contains(PlanSetupApis.USER_EVENTS_SWITCH_PHASE)) {
                saveSwitchPhaseUserEvent()
            }
            // Without an active program, the coroutine ends here with no stage posted.
            val productLc3Id = programRepository.getActiveProgramId() ?: return@launch
            val savedLogType = preferenceManager.getString("dosage_log_type")
            val logType: LC3DosageLogType = if (savedLogType != null) {
                // The stored string is matched against each type's value. A stored string that
                // matches no type makes first throw NoSuchElementException.
                LC3DosageLogType.values().first { it.value == savedLogType }
            } else {
                LC3DosageLogType.MANUAL
            }

            val requestData = DosageProfileData(
                productLc3Id = productLc3Id,
                conditionLc3Id = conditionsRepository.getConditionId() ?: "",
                dosageLogType = logType,
                firstDoseDate = getNextDoseTime().toUtcMillis()
            )
            // Replaces the condition id given to the constructor with the condition id for the
            // active program.
            requestData.conditionLc3Id = conditionsRepository.getProgramConditionId(requestData.productLc3Id)
            val dosageProfile = medicationRepository.getDosageProfile()
            // No stored profile means a new one is saved. An existing profile has its reminder
            // time cleared and is updated; if the update returns null, a new one is saved instead.
            val setupDosageProfile = when (dosageProfile) {
                null -> medicationRepository.saveAdjustedDose(false, requestData)
                else -> dosageProfile.let {
                    it.reminderTime = null
                    medicationRepository.updateDosageProfile(it, patientId, logType)
                        ?: medicationRepository.saveAdjustedDose(
                            false, requestData
                        )
                }
            }
            // Runs whether or not the save succeeded, before the result is checked.
            storeLorriDexStatus()
            if (setupDosageProfile.isLeft) {
                handleFailure(setupDosageProfile.left() as Failure)
                return@launch
            }
            when {
                // The start-date event takes precedence when both event APIs are listed. With
                // neither, the coroutine ends after the save without posting a stage.
                listOfApiCalls.contains(PlanSetupApis.USER_EVENTS_START_DATE_SCHEDULE) -> {
                    createStartDateUserEvent(requestData, setUpPlanAction, medPlanStage)
                }

                listOfApiCalls.contains(PlanSetupApis.USER_EVENTS_NEXT_DATE_SCHEDULE) -> {
                    // The injection support notification is posted before the next-date event is
                    // created.
                    postInjectionSupportNotification()
                    createNextDateUserEvent(requestData, setUpPlanAction, medPlanStage)
                }

                else -> {}
            }
        }
    }
}
