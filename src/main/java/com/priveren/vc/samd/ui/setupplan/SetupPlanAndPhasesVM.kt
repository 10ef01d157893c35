/*
 * Drives the setup of an infusion plan: it walks the stages named in the configurator's stage map,
 * finds which stage comes next and which stage each button leads to, checks the chosen date
 * against existing records, and saves the infusion schedule with its reminders. The configurators
 * supply the screen texts and the stage JSON, and the medication repository from BaseViewModel
 * supplies the stored events. Work runs in viewModelScope on the injected dispatcher, and results
 * reach the UI through the SingleLiveEvent and LiveData fields. The selection state (date, time,
 * reminder types, withReminder) is read later when the schedule is built, so it must be set first.
 */
package com.priveren.vc.samd.ui.setupplan

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.material.datepicker.CalendarConstraints
import com.google.gson.JsonElement
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.samd.enums.InfusionAppointmentAlert
import com.priveren.vc.samd.enums.InfusionReminderType
import com.priveren.vc.samd.enums.InfusionStage
import com.priveren.vc.samd.enums.MedicationPhase
import com.priveren.vc.samd.enums.SuccessScreenType
import com.priveren.vc.samd.extensions.createReminderNotifications
import com.priveren.vc.samd.extensions.saveSwitchPhaseUserEvent
import app.events2.InfusionEventValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent
import app.layouts.AppLocales
import state.InfusionScheduleState
import java.time.LocalDate

/**
 * Holds both the on-screen texts and the user's choices, so one instance spans every stage of the
 * setup flow.
 */
class SetupPlanAndPhasesVM(
    private val setupPlanAndPhasesConfigurator: SetupPlanAndPhasesConfigurator,
    private val setUpPlanConfigurator: SetUpPlanConfigurator,
    private val appSettingsRepository: AppSettingsRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel()
{
    /**
     * The route of the stage on screen; setSecondaryButtonVisibility compares it with
     * InfusionStage.INFUSION_DATE.value.
     */
    var currentStage: String? = null
    /**
     * Stays null until the coroutine started by fetchMedPlanStage finishes.
     */
    var selectedStage: String? = null

    init
    {
        // Every launch below uses dispatcher, so it has to be replaced here before any method
        // runs.
        dispatcher = ioDispatcher
    }

    /**
     * Read only through successScreenType, so it must be final before initSuccessScreen is called.
     */
    var withReminder: Boolean = true
    var setupPlanState = InfusionScheduleState()

    val stageNameLive = SingleLiveEvent<String>()
    val titleLabel = setupPlanAndPhasesConfigurator.getPlanPhaseSelectionTitle()
    val headerTitle = setupPlanAndPhasesConfigurator.getPlanPhaseSelectionBody()
    /**
     * getOrNull gives null when the configurator returns fewer than two items.
     */
    val secondaryText = setupPlanAndPhasesConfigurator.getPlanPhaseSelectionItems()?.getOrNull(INDEX_1)?.stageName
    val stageTitleText = setupPlanAndPhasesConfigurator.getPlanPhaseSelectionItems()?.first()?.stageName
    val infusionDateTitle = setupPlanAndPhasesConfigurator.getInfusionDateFormat()
    val infusionDateBody = setupPlanAndPhasesConfigurator.getInfusionDatePlaceholder()
    val reminderSetLive = SingleLiveEvent<Boolean>()
    val secondaryButtonVisible = SingleLiveEvent<Boolean>()
    val phaseChangeLive = SingleLiveEvent<Boolean>()
    val primaryButtonVisible = SingleLiveEvent<Boolean>()
    val scheduleConflictLive = SingleLiveEvent<Boolean>()
    val dateLabel = ObservableField<String>()
    /**
     * Starts at the current instant; both the conflict check and the saved schedule read this
     * value.
     */
    var infusionDateMillis: Long = DateUtils.nowMillis()
    val infusionDateLive = MutableLiveData<LocalDate>().also { it.value = DateUtils.toLocalDate2(DateUtils.nowMillis()) }
    /**
     * All checkbox ids start out selected, so the default is every reminder type.
     */
    var reminderTypes: MutableList<String> = setupPlanAndPhasesConfigurator.getCheckBoxItems()?.map { it.id }?.toMutableList() ?: mutableListOf()

    val stageTitle = setupPlanAndPhasesConfigurator.getInfusionSetupReminderTitle()
    val alertText = setupPlanAndPhasesConfigurator.getInfusionSetupReminderBody()
    val dateTitleLabel = setupPlanAndPhasesConfigurator.getInfusionDateTitle()
    val secondaryCtaLabel = setupPlanAndPhasesConfigurator.getInfusionDateBody()
    val infusionTimeLabel = setupPlanAndPhasesConfigurator.getInfusionSetupReminderTimeLabel()
    val infusionLabel = setupPlanAndPhasesConfigurator.getInfusionDateContinueButton()
    val emptyStateText = setupPlanAndPhasesConfigurator.getInfusionDateLabel()
    val reminderOptions = setupPlanAndPhasesConfigurator.getCheckBoxItems() ?: emptyList()
    val cancelText = setupPlanAndPhasesConfigurator.getInfusionSetupReminderSkipButton()
    val primaryButtonText = setupPlanAndPhasesConfigurator.getInfusionDateNotSureButton()
    val primaryAction = setupPlanAndPhasesConfigurator.getSetupExitAlert()
    val planHeader = setupPlanAndPhasesConfigurator.getAddAnotherInfusionTitle()
    val footerText = setupPlanAndPhasesConfigurator.getAddAnotherInfusionBody()
    val secondaryCta = setupPlanAndPhasesConfigurator.getAddNewInfusionButton()
    val planSubtitle = setupPlanAndPhasesConfigurator.getNoDatesToAddText()
    val dateFormatPattern = setupPlanAndPhasesConfigurator.getHourMinuteFormat()
    /**
     * Uppercased in the app locale, so a pattern with an AM/PM marker shows it in capitals.
     */
    val formattedDate = ObservableField<String>().also { it.set(DateUtils.formatMillisWithZone(DateUtils.nowMillis(), dateFormatPattern).uppercase(AppLocales.LOCALE)) }
    val ctaText = setupPlanAndPhasesConfigurator.getInfusionPlanLaterTitle()
    val submitLabel = setupPlanAndPhasesConfigurator.getInfusionPlanLaterBody()
    val actionLabel = setupPlanAndPhasesConfigurator.getInfusionAddInfusionLaterButton()
    /**
     * Stored in fixed 24-hour form, for example "14:05", and this is the string saved as the
     * reminder time.
     */
    var infusionTime: String? = DateUtils.formatMillisWithZone(DateUtils.nowMillis(), HH_MM)
    val appointmentAlertLive = SingleLiveEvent<InfusionAppointmentAlert?>()
    val firstAction = setupPlanAndPhasesConfigurator.getDateDifferenceAlert()
    val secondaryAction = setupPlanAndPhasesConfigurator.getInfusionLoggedAlert()
    val tertiaryAction = setupPlanAndPhasesConfigurator.getDoseDateDifferenceAlert()
    val navigationLive = SingleLiveEvent<Unit>()

    /**
     * Picks the success content key; withReminder true gives SETUP_WITH_REMINDER.
     */
    val successScreenType: SuccessScreenType
        get() = if (withReminder) SuccessScreenType.SETUP_WITH_REMINDER else SuccessScreenType.SETUP_WITHOUT_REMINDER

    /**
     * Fetched from the configurator on every access and never cached; the stage methods below all
     * iterate over it.
     */
    val stageMap: HashMap<String, JsonElement>?
        get() = setUpPlanConfigurator.getStageElements()

    fun checkForPhaseChange(isReminderSet: Boolean? = null)
    {
        // The loading flag is set before the coroutine starts, so the UI shows progress while the
        // switch-phase event is looked up or written.
        loading.set(true)
        viewModelScope.launch(dispatcher)
        {
            val switchPhaseEvent = medicationRepository.getSwitchPhaseEvent()?.eventType
            // When a switch-phase event already exists, no new one is written and the launch
            // returns early.
            switchPhaseEvent?.let {
                val isUserEventPermission = isReminderSet?.let { isReminderSet }
                // With no reminder answer given, phaseChangeLive gets false and nothing is saved.
                isUserEventPermission?.let { saveInfusionEvent(it) } ?: phaseChangeLive.postValue(false)
                return@launch
            }
            // Records the move to the infusion phase before the schedule is saved, so the schedule
            // only follows a successful write.
            val result = saveSwitchPhaseUserEvent(MedicationPhase.INFUSION_PHASE, medicationRepository, preferenceManager)
            if (result.isRight)
            {
                isReminderSet?.let { saveInfusionEvent(it) } ?: phaseChangeLive.postValue(false)
            }
            else
            {
                // On a Left result nothing is saved and handleFailure receives the failure.
                handleFailure(result.left() as Failure)
            }
        }
    }

    fun initSuccessScreen()
    {
        viewModelScope.launch(dispatcher)
        {
            // The content key is the switch-phase event's userEventType followed by "Schedule",
            // paired with the success screen type.
            setupPlanState = setupPlanAndPhasesConfigurator.getSuccessContent(successScreenType.type, medicationRepository.getSwitchPhaseEvent()?.eventType?.userEventType + SCHEDULE)
            // The success screen is shown once its texts stand.
            navigationLive.postValue(Unit)
        }
    }

    fun checkIfInfusionAlreadySchedule()
    {
        viewModelScope.launch(dispatcher)
        {
            // All three lookups use the same day as infusionDateMillis, and all three always run.
            val isScheduled = !medicationRepository.getInfusionSchedulesForDay(infusionDateMillis).isNullOrEmpty()
            val isLogged = !medicationRepository.getInfusionsForDate(infusionDateMillis).isNullOrEmpty()
            val isInjectionLogged = !medicationRepository.getDosagesForDay(infusionDateMillis).isNullOrEmpty()

            // Order sets priority: a scheduled appointment wins over a logged infusion, which wins
            // over a logged injection.
            val alert = when
            {
                isScheduled -> InfusionAppointmentAlert.INFUSION_APPOINTMENT_SCHEDULED
                isLogged -> InfusionAppointmentAlert.INFUSION_ALREADY_LOGGED
                isInjectionLogged -> InfusionAppointmentAlert.INJECTION_ALREADY_LOGGED
                else -> null
            }
            // Null is posted when the day is free, so observers must treat null as no conflict.
            appointmentAlertLive.postValue(alert)
        }
    }

    fun containsReminderType(item: String): Boolean {
        // Matches the exact id string, in the same form getCheckBoxItems supplies.
        return reminderTypes.any { type -> type == item }
    }

    // Follows disabled stages to the stage their positive primary action leads to,
    // stopping after the first enabled stage has been reached.
    fun resolveStageName(stageName: String): String
    {
        // Each key is checked once in the HashMap's iteration order, so a redirect is followed
        // only when its target key comes later in that order. Once an enabled stage is matched,
        // the next iteration returns it.
        var stageReached = false
        var resolvedStage = stageName
        this.stageMap?.let { jsonElements ->
            for (key in jsonElements.keys) {
                val stages = setUpPlanConfigurator.parseStages(jsonElements[key])
                if (stageReached) return resolvedStage
                if (stages != null && key == resolvedStage) {
                    if (stages.isStageOn) {
                        stageReached = true
                    } else {
                        // A disabled stage is replaced by the on or off target of its positive
                        // primary action, depending on canNavigateNext.
                        resolvedStage = if (stages.nextStagePrimaryAction.positivePrimaryAction.canNavigateNext) stages.nextStagePrimaryAction.positivePrimaryAction.on
                                        else stages.nextStagePrimaryAction.positivePrimaryAction.off
                    }
                }
            }
        }
        // Returns the input unchanged when the map is null or no key matches.
        return resolvedStage
    }

    fun buildInfusionSchedule(isReminderSet: Boolean): UserEventsInfusionSchedule
    {
        // Both flags stay false when no reminder is set, whatever reminderTypes holds.
        var daysBefore = false
        var dayOf = false
        if (isReminderSet) {
            // Ids that match neither reminder type are ignored.
            for (type in reminderTypes) {
                when (type) {
                    InfusionReminderType.DAY_OF_INFUSION.type -> dayOf = true
                    InfusionReminderType.DAY_BEFORE_INFUSION.type -> daysBefore = true
                }
            }
        }
        // Example: reminder set, types [day-of], time "09:30" gives reminderTime "09:30",
        // remindMeDayOf true, remindMeDayBefore false, and eventDate at the start of the chosen
        // day. With no reminder, reminderTime is null.
        val ebInfusionSchedule = InfusionEventValue(reminderTime = if (isReminderSet) infusionTime else null, remindMeDayBefore = daysBefore, remindMeDayOf = dayOf, eventDate = DateUtils.startOfDayMillis(infusionDateMillis))
        // eventTime is the moment the schedule is built, which is separate from the appointment
        // date.
        val userEventsInfusionSchedule = UserEventsInfusionSchedule(category = UserEventsCategory.KEY_APPOINTMENT, eventType = UserEventType.KEY_INFUSION, eventValue = ebInfusionSchedule, eventTime = DateUtils.nowMillis())
        return userEventsInfusionSchedule
    }

    fun fetchMedPlanStage() {
        viewModelScope.launch(dispatcher) {
            // Written from the dispatcher's thread with no LiveData involved, so readers only see
            // it once the coroutine has finished.
            selectedStage = appSettingsRepository.getMedPlanStageRaw()
        }
    }

    fun saveInfusionEvent(isReminderSet: Boolean)
    {
        // The coroutine body is the SetupPlanAndPhasesInfusionSave object, given the reminder flag
        // and this view model.
        viewModelScope.launch(dispatcher, block = SetupPlanAndPhasesInfusionSave(isReminderSet, this))
    }

    fun setSecondaryButtonVisibility() {
        // Only the infusion-date stage needs a repository lookup; every other stage shows the
        // button at once.
        if(currentStage == InfusionStage.INFUSION_DATE.value)
        {
            viewModelScope.launch(dispatcher)
            {
                val eventType = medicationRepository.getSwitchPhaseEvent()?.eventType
                // The button is shown when no phase switch is recorded or the recorded one is an
                // injection.
                if (eventType == null || eventType == UserEventType.KEY_INJECTION) secondaryButtonVisible.postValue(true)
                else
                    secondaryButtonVisible.postValue(false)
            }
        }
        else
        {
            secondaryButtonVisible.postValue(true)
        }
    }

    // Posts the reminder notifications built from the selected reminder types, time and date.
    fun dispatchNotifications()
    {
        // Entries that toEventLoggedPair turns into null are dropped before posting.
        eventNotificationList.postValue(createReminderNotifications(reminderTypes, infusionTime, infusionDateMillis).mapNotNull { toEventLoggedPair(it) })
    }

    fun getInfusionDateConstraints(): CalendarConstraints.Builder
    {
        // Selectable dates run from today up to the end date computed from the configurator's
        // setup constraint.
        return CalendarConstraints.Builder().setValidator(DateUtils.createDateValidator(endDate = DateUtils.futureDateToMillis(setupPlanAndPhasesConfigurator.getInfusionDateSetupConstraint()), isFromToday = true))
    }

    /**
     * Returns a stage name, not display text: isPrimary and isPositive pick one of four actions,
     * canNavigateNext picks its on or off target, and resolveStageName then skips disabled stages.
     */
    fun resolveButtonText(action: InfusionStage, isPositive: Boolean = true, isPrimary: Boolean = true): String
    {
        // Stays empty when no key matches, and the empty name is then passed to resolveStageName.
        var buttonStage = EMPTY
        this.stageMap?.let { jsonElements ->
            for (key in jsonElements.keys) {
                val stages = setUpPlanConfigurator.parseStages(jsonElements[key])
                if (stages != null && key == action.value) {
                    // Example: isPrimary false and isPositive true select positiveSecondaryAction.
                    buttonStage = if (isPrimary) {
                        if (isPositive) {
                            if (stages.nextStagePrimaryAction.positivePrimaryAction.canNavigateNext) stages.nextStagePrimaryAction.positivePrimaryAction.on
                            else stages.nextStagePrimaryAction.positivePrimaryAction.off
                        } else {
                            if (stages.nextStagePrimaryAction.negativePrimaryAction.canNavigateNext) stages.nextStagePrimaryAction.negativePrimaryAction.on
                            else stages.nextStagePrimaryAction.negativePrimaryAction.off
                        }
                    } else {
                        if (isPositive) {
                            if (stages.nextStageSecondaryAction.positiveSecondaryAction.canNavigateNext) stages.nextStageSecondaryAction.positiveSecondaryAction.on
                            else stages.nextStageSecondaryAction.positiveSecondaryAction.off
                        } else {
                            if (stages.nextStageSecondaryAction.negativeSecondaryAction.canNavigateNext) stages.nextStageSecondaryAction.negativeSecondaryAction.on
                            else stages.nextStageSecondaryAction.negativeSecondaryAction.off
                        }
                    }
                }
            }
        }
        return resolveStageName(buttonStage)
    }

    fun resolveNextStage(infusionStage: InfusionStage): InfusionStage?
    {
        // Unlike resolveButtonText, this result is not passed through resolveStageName, so a
        // disabled stage can be returned.
        var nextStage = EMPTY
        this.stageMap?.let { jsonElements ->
            for (key in jsonElements.keys) {
                val stages = setUpPlanConfigurator.parseStages(jsonElements[key])
                if (stages != null && key == infusionStage.value) {
                    nextStage = if (stages.nextStage.canNavigateNext) stages.nextStage.on else stages.nextStage.off
                }
            }
        }
        // Gets the empty string when no key matches; the return type allows null.
        return InfusionStage.fromValue(nextStage)
    }

    fun getDefaultReminderTypes(): List<String>
    {
        // Builds a new list on every call, so resetting the selection does not share the list with
        // reminderTypes.
        return setupPlanAndPhasesConfigurator.getCheckBoxItems()?.map { it.id }?.toMutableList() ?: mutableListOf()
    }

    /** Whether a reminder type is chosen: setting a reminder needs one. */
    val reminderOptionsLive = MutableLiveData<Boolean>().also { it.value = reminderTypes.isNotEmpty() }

    // The reminder stage's texts and time under the names its content uses.
    val reminderTitle get() = stageTitle
    val reminderDescription get() = alertText
    val reminderTimeLabel get() = infusionTimeLabel
    /**
     * Exposes the same ObservableField as formattedDate, not a copy.
     */
    val reminderTime get() = formattedDate

    /** Records the stage on screen (its navigation route); its JVM name keeps it apart from currentStage's setter. */
    @JvmName("recordCurrentStage")
    fun setCurrentStage(route: String?)
    {
        // Also assigned directly through currentStage's own setter.
        currentStage = route
    }

    /** The reminder stage's answer: a reminder is set (true) or skipped (false); reminderSetLive carries it. */
    fun updateReminderEnabled(isEnabled: Boolean)
    {
        // Assigned with value rather than postValue, unlike the coroutine paths above.
        reminderSetLive.value = isEnabled
    }

    /** The stage that [action]'s secondary button leads to (isFromSetupPlan false); true gives the primary one. */
    fun resolveButtonText(action: InfusionStage, isFromSetupPlan: Boolean): String = resolveButtonText(action, isPrimary = isFromSetupPlan)

    /**
     * EMPTY is the fallback stage name for lookups, and SCHEDULE is the suffix of the success
     * content key.
     */
    companion object
    {
        private const val HH_MM = "HH:mm"
        private const val INDEX_1 = 1
        private const val EMPTY = ""
        private const val SCHEDULE = "Schedule"
    }
}
