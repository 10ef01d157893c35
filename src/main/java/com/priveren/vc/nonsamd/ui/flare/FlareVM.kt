/*
 * Holds the state of a multi-screen flow for logging, ending and editing a flare's start and end
 * dates: the chosen dates, their display text, per-field validation states and messages, the
 * current screen, and the title route. startFlareFlow sets the flow type, which picks the first
 * screen and title, then launches a background load that fills currentRecord and the lists of
 * already-logged date ranges. The date picker callbacks write a date and its text, run order and
 * overlap checks that set field states and errors, then recompute saveEnabled. onPrimaryAction
 * either moves from the start screen to the ongoing screen or builds a record and saves it on the
 * IO dispatcher. Overlap checks read dateRangeList, so until the load has run they find no
 * overlap.
 */
package com.priveren.vc.nonsamd.ui.flare

import android.graphics.drawable.Drawable
import analytics.ActionEvent
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import app.events.EventBus
import app.events.EventPayload
import app.events.SubscribedEvent
import app.events2.EventDialog
import app.layouts.AppLocales
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.enums.FlowType
import com.priveren.vc.common.eventbus.AppEventName
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.ImageAssetManager
import dates.DateRange
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import navigation.InfusionEnums
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Takes every label and error message from configurator, the close icon from imageAssetManager,
 * and runs all repository work on ioDispatcher.
 */
class FlareVM(
    private val configurator: FlareConfigurator,
    private val imageAssetManager: ImageAssetManager,
    private val ioDispatcher : CoroutineDispatcher
) : BaseViewModel() {
    /**
     * Read once at construction.
     */
    val title: String = configurator.userSegment
    /**
     * The ranges the overlap checks test against; while null, every check reports no overlap.
     */
    private var dateRangeList: List<DateRange<LocalDate>>?=null
    /**
     * Compose state, so readers of the start and end dates recompose when the setters below change
     * them.
     */
    private val startDate = mutableStateOf<LocalDate?>(null)
    private val endDate = mutableStateOf<LocalDate?>(null)
    /**
     * Formatted display text for data binding, written from a loaded record or from a picker
     * callback.
     */
    val startDateText= ObservableField<String>()
    val endDateText= ObservableField<String>()
    /**
     * Set by loadFlareRecord; whether it is null decides if createFlareRecord builds a new record
     * or changes this one in place.
     */
    private var currentRecord: FlareRecord? = null

    val startDateState = mutableStateOf(EditTextState.DEFAULT)
    val endDateState = mutableStateOf(EditTextState.DEFAULT)
    /**
     * The message shown with an ERROR state; the private setter stops callers from replacing the
     * holder, though its value stays writable.
     */
    var startDateError = mutableStateOf("")
        private set
    var endDateError = mutableStateOf("")
        private set

    /**
     * Starts on the start screen until setFlowType or navigateTo replaces it.
     */
    val screen = SingleLiveEvent<FlareScreen>().apply {
        setValue(FlareScreen.START_SCREEN)
    }
    /**
     * The range list exposed through getDateRangeList, starting empty; in the edit flow it differs
     * from dateRangeList.
     */
    private val dateRangeListLiveData = MutableLiveData<List<DateRange<LocalDate>>>(emptyList())
    /**
     * These error messages are read from configurator once, at construction.
     */
    private val startDateOrderError = configurator.getStartDateErrorEntryChanged()
    private val startDateOverlapError = configurator.getErrorInvalidStartDate()
    private val endDateOverlapError = configurator.getErrorInvalidEndDate()
    private val overlapError = configurator.getErrorEndDateInExistingRange()
    private val endDateOrderError = configurator.getErrorEndDateBeforeStartDate()
    /**
     * Changed only by setFlowType.
     */
    var flowType: FlowType = FlowType.LOG_FLOW
        private set

   /**
    * Starts empty; publishEvent posts each ActionEvent here.
    */
   val eventLiveData= SingleLiveEvent<ActionEvent?>().apply {
        setValue(null)
    }
    /**
     * The close icon is resolved once, at construction.
     */
    private val drawable = imageAssetManager.getDrawable(configurator.navCloseIcon)
    private val helpConfig=configurator.getExitEntry()
    val clickEvents=SingleLiveEvent<FlareUiState>()
    /**
     * Recomputed by updateSaveEnabled; emitEvent reads it to decide whether a UI state passes
     * through.
     */
    private val saveEnabled = mutableStateOf(false)
    val titleText= SingleLiveEvent<String>().apply {
        setValue(InfusionEnums.LogFlareRoute.route)
    }

    /** The routes that the flare screens navigate to, as the activity's content observes them. */
    val titleLiveData: LiveData<String>
        get() = titleText

    companion object

    /**
     * LoadingState always goes through emitEvent. IdleState goes through it on the start and edit
     * screens, and on the end screen only in the two ongoing flows. Any other state or screen goes
     * straight to clickEvents. Example: IdleState on END_SCREEN in EDIT_FLOW is set unchanged.
     */
    fun onClickEvent(onClickEvents: FlareUiState){
        when(onClickEvents){
            is FlareUiState.LoadingState->{
                emitEvent(onClickEvents)
            }
            is FlareUiState.IdleState->{
                if(screen.value==FlareScreen.END_SCREEN){
                    if(flowType== FlowType.ONGOING_FLOW || flowType == FlowType.ONGOING_EDIT_FLOW)
                        emitEvent(onClickEvents)
                    else
                        clickEvents.setValue(onClickEvents)
                }
                else if(screen.value==FlareScreen.EDIT_SCREEN || screen.value== FlareScreen.START_SCREEN){
                    emitEvent(onClickEvents)
                }
                else
                    clickEvents.setValue(onClickEvents)
            }
            else->{
                clickEvents.setValue(onClickEvents)
            }
        }
    }

    /**
     * While save is enabled, the incoming state is replaced by EmptyState; otherwise it is
     * forwarded unchanged.
     */
    fun emitEvent(onClickEvents: FlareUiState){
        if(isSaveEnabled){
            clickEvents.setValue(FlareUiState.EmptyState)
        }
        else {
            clickEvents.setValue(onClickEvents)
        }
    }

    /**
     * The flow type, and with it the screen and title, is set on the caller's thread before the
     * load block is launched with this view model, the flow and the id.
     */
    fun startFlareFlow(flowType: FlowType, flareId: Int?) {
        setFlowType(flowType)
        viewModelScope.launch(ioDispatcher, block = FlareVMFlowDataLoad(flowType, this, flareId))
    }

    /**
     * Reads currentRecord's logBookEntryId to leave the record being edited out of the result, so
     * it needs loadFlareRecord to have run first; with no record it falls back to an empty id.
     */
    suspend fun loadFlaresDateRangeList() {
        val flareID = currentRecord?.logBookEntryId ?: ""
        val flareRange = flareRepository.getLoggedDatesExcluding(flareID)
        // Outside the edit flow the same list serves both validation and the exposed LiveData.
        if (flowType != FlowType.EDIT_FLOW) {
            dateRangeListLiveData.postValue(flareRange)
            dateRangeList = flareRange
        } else {
            // In the edit flow, validation uses a list that may gain the first flare's start day,
            // while the exposed list gets the edited record's own range added back.
            updateFlaresValidationDateRange(flareRange)
            refreshDateRangeList(flareRange)
        }
    }

    /**
     * Only the exposed list is changed; dateRangeList, which the overlap checks use, still leaves
     * out the edited record. Both of the record's date strings must be present, so a record with
     * no end adds nothing. A string not in yyyy-MM-dd form makes LocalDate.parse throw.
     */
    private fun refreshDateRangeList(originalRangeList: List<DateRange<LocalDate>>) {
        val flareRangeList = originalRangeList.toMutableList()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ROOT)
        val startDate = currentRecord?.startDateString?.let { LocalDate.parse(it, formatter) }
        val endDate= currentRecord?.endDateString?.let { LocalDate.parse(it, formatter) }

        if (startDate != null && endDate != null) {
            flareRangeList += DateRange(startDate,endDate)
        }
        dateRangeListLiveData.postValue(flareRangeList)
    }

    /**
     * Each timestamp is passed with its stored offset in minutes through
     * DateUtils.plusTimezoneOffset and then read at UTC, so the resulting date and text come from
     * the adjusted instant rather than from a zone.
     */
    private fun populateFromRecord(flareRecord: FlareRecord) {
        val startInstant=Instant.parse(flareRecord.startTimestamp.toString())
        val startZone = DateUtils.plusTimezoneOffset(
            startInstant,
            flareRecord.startTimeZoneOffsetMinutes
        ).atZone(ZoneOffset.UTC)
        setStartDate(startZone?.toLocalDate())
        val startDateTime = startZone.toLocalDateTime()
        startDateText.set( DateUtils.formatLocalDateTime(startDateTime,configurator.getDateOfFlareFormat()))
        // A record with no end timestamp leaves the end date and end text as they were.
        flareRecord.endTimestamp?.let {
            val endInstant=Instant.parse(flareRecord.endTimestamp.toString())
            val endZone = DateUtils.plusTimezoneOffset(
                endInstant,
                flareRecord.endTimeZoneOffsetMinutes
            ).atZone(ZoneOffset.UTC)
            setEndDate(endZone.toLocalDate())
            val endDateTime = endZone.toLocalDateTime()
            endDateText.set(DateUtils.formatLocalDateTime(endDateTime,configurator.getDateOfFlareFormat()))

        }
        // Runs after both dates are written, so the save state sees them.
        updateSaveEnabled()
    }


    /**
     * The edit flow loads by id, using 0 when the id is null; every other flow takes the
     * repository's first flare. A null result leaves the fields unchanged.
     */
    internal suspend fun loadFlareRecord(flow: FlowType, flareId: Int?) {
        currentRecord =
            if (flow == FlowType.EDIT_FLOW) flareRepository.getFlareById(flareId ?: 0) else flareRepository.getFirstFlare()
        currentRecord?.let { populateFromRecord(it) }
    }

    /**
     * Both bounds are inclusive: for an existing range of days 10 to 14, a start on day 10 or day
     * 14 overlaps, and a start on day 15 does not. A null start date or a null list counts as no
     * overlap and gives COMPLETED. Only the state is reset; the previous message text stays in
     * startDateError.
     */
    private fun isStartDateInExistingRange(): Boolean {
        val startDate = getStartDate()
        val flareRanges = dateRangeList
        var isOverlap = false
        if (startDate == null || flareRanges == null) {
            isOverlap = false
        } else {
            for (range in flareRanges) {
                val flareStartDate = range.start
                val flareEndDate = range.end
                if (startDate <= flareEndDate && startDate >= flareStartDate) {
                    isOverlap = true
                    break
                }
            }
        }
        if (isOverlap) {
            startDateError.value = startDateOverlapError
            startDateState.value = EditTextState.ERROR
        }
        else {
            startDateState.value = EditTextState.COMPLETED
        }

        return isOverlap
    }

    /**
     * The same inclusive point check as for the start date, applied to the end date and the end
     * field.
     */
    private fun isEndDateInExistingRange(): Boolean {
        val endDate = getEndDate()
        val flareRanges = dateRangeList
        var isOverlap = false
        if (endDate == null || flareRanges == null) {
            isOverlap = false
        } else {
            for (range in flareRanges) {
                val flareStartDate = range.start
                val flareEndDate = range.end
                if (endDate <= flareEndDate && endDate >= flareStartDate) {
                    isOverlap = true
                    break
                }
            }
        }
        if (isOverlap) {
            endDateError.value = endDateOverlapError
            endDateState.value = EditTextState.ERROR
        }
        else {
            endDateState.value = EditTextState.COMPLETED
        }
        return isOverlap
    }


    /**
     * When the repository reports unsynced flares, a one-day range at the first flare's start date
     * is added, so choosing that day counts as an overlap. Otherwise the list is used as given.
     * The exposed LiveData is left unchanged.
     */
    internal suspend fun updateFlaresValidationDateRange(originalRangeList: List<DateRange<LocalDate>>) {
        if(flareRepository.hasUnsyncedFlares()) {
            val flareRangeList = originalRangeList.toMutableList()

            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ROOT)
            val startDate =
                flareRepository.getFirstFlare()?.startDateString?.let { LocalDate.parse(it, formatter) }

            if (startDate != null)
                flareRangeList += DateRange(startDate, startDate)

            dateRangeList = flareRangeList
        }
        else
            dateRangeList=originalRangeList
    }

    /**
     * Catches a case the inclusive point checks miss, where both new endpoints lie outside an
     * existing range but together enclose it. The comparisons are strict: days 9 to 15 enclose 10
     * to 14 and overlap, while 10 to 15 does not here, though the start point check catches it. A
     * null start, end or list gives no overlap. isForStartDate picks which field gets the state,
     * and by default the end field does.
     */
    private fun checkDateRangeOverlap(newStart: LocalDate?, newEnd: LocalDate?, isForStartDate: Boolean = false):Boolean {
        val flareRanges = dateRangeList
        var isEndOverlap = false
        newEnd?.let { newEndDate ->
            if (newStart != null && flareRanges != null) {
                for (range in flareRanges) {
                    val existingStart = range.start
                    val existingEnd = range.end
                    // The new range fully encloses an existing range
                    if (newStart < existingStart && newEndDate > existingEnd) {
                        isEndOverlap = true
                        break
                    }
                }
            }
        }

        if (isEndOverlap) {
            if (isForStartDate) {
                startDateError.value = overlapError
                startDateState.value = EditTextState.ERROR
            } else {
                endDateError.value = overlapError
                endDateState.value = EditTextState.ERROR
            }
        } else {
           if(isForStartDate)
               startDateState.value = EditTextState.COMPLETED
            else
               endDateState.value = EditTextState.COMPLETED
        }
        return isEndOverlap
    }

    /**
     * Acts only when both dates are set. The order check comes first, and only when the start date
     * passes the inclusive point check is the enclosure check run. Example: start day 9, end day
     * 15 and existing range 10 to 14 give COMPLETED from the point check, then ERROR with
     * overlapError from the enclosure check.
     */
    private fun validateStartDate(startDate:LocalDate?, endDate:LocalDate?){
        if (startDate != null && (endDate != null)) {
            when {
                endDate < startDate -> {
                    startDateError.value = startDateOrderError
                    startDateState.value = EditTextState.ERROR
                }
                !isStartDateInExistingRange() -> {
                    checkDateRangeOverlap(startDate, endDate, true)
                }
            }
        }
    }

    /**
     * Mirrors validateStartDate for the end field, using the end date's point check and the end
     * field's messages.
     */
    private fun validateEndDate(startDate:LocalDate?, endDate:LocalDate?){
        if (startDate != null && (endDate != null)) {
            when {
                endDate < startDate -> {
                    endDateError.value = endDateOrderError
                    endDateState.value = EditTextState.ERROR
                }
                !isEndDateInExistingRange() -> {
                    checkDateRangeOverlap(startDate, endDate)
                }
            }
        }
    }

    final val drawableLiveData: Drawable
        get()=drawable

    final val helpDialogConfig: EventDialog?
        get() = helpConfig

    /**
     * The start, ongoing and success screens all fall to the save-start body.
     */
    final val primaryLabel:String
        get()=when (screen.value) {
                FlareScreen.END_SCREEN -> {
                    configurator.getSaveEndBody()
                }

                FlareScreen.EDIT_SCREEN -> {
                    configurator.getEntryChangedBody()
                }

                else -> {
                    configurator.getSaveStartBody()
                }
            }

    final val secondaryLabel:String
        get()=when (screen.value) {
            FlareScreen.END_SCREEN -> {
                configurator.getSaveEndTitle()
            }

            FlareScreen.EDIT_SCREEN -> {
                configurator.getEntryChangedTitle()
            }

            else -> {
                configurator.getSaveStartTitle()
            }
        }

    /**
     * In the ongoing flows the start date is passed to getSubtitle as well.
     */
    final val logConfigId:String?
        get()=when (flowType) {
            FlowType.ONGOING_FLOW, FlowType.ONGOING_EDIT_FLOW -> {
                configurator.getSubtitle(screen.value?.logFlareConfigId ?: null, getStartDate())
            }

            else -> {
                configurator.getSubtitle(screen.value?.logFlareConfigId)
            }
        }

    final val logConfigValue:String?
        get()=configurator.getTitle(screen.value?.logFlareConfigId)


    final val helpText:String
        get()=if(screen.value==FlareScreen.EDIT_SCREEN) configurator.getChangeEntryButton() else configurator.getContinueButton()

    /**
     * Read from preferences on each access, under the key that setScreenVisited writes.
     */
    final val isVisited:Boolean
    get() = preferenceManager.getBoolean("pref_key_log_flare_screen_visited");

    final val isSaveEnabled:Boolean
        get()=saveEnabled.value


    /**
     * The log and ongoing flows always count as changed. Other flows compare the ISO strings of
     * the chosen dates, taken at start of day, with the record's stored strings, and report a
     * change if either differs. If either date is missing, the result is false.
     */
    private fun hasDateChanged(): Boolean {
        if(flowType == FlowType.LOG_FLOW || flowType == FlowType.ONGOING_FLOW){
            return true
        }
        val startLocalDate = getStartDate()
        val startDate = startLocalDate?.let { DateUtils.startOfDayInstant(it) }
        val endLocalDate = getEndDate()
        val endDate = endLocalDate?.let { DateUtils.startOfDayInstant(it) }
        if (startDate != null && endDate != null) {
            return ((currentRecord?.startDateString != DateUtils.toIsoDate(startDate, 0)) ||
                    (currentRecord?.endDateString != DateUtils.toIsoDate(endDate, 0)))
        }
        return false
    }

    fun setSaveEnabled(value: Boolean) {
        saveEnabled.value = value
    }

    /**
     * The start and end screens need their own date set and not in ERROR. The edit screen needs a
     * changed date and neither field in ERROR. Any other screen, such as the ongoing or success
     * screen, enables save. A DISABLED or FOCUSSED state is not ERROR, so it does not block.
     */
    fun updateSaveEnabled() {
        val enabled = when (screen.value) {
            FlareScreen.START_SCREEN -> getStartDate() != null && startDateState.value!=EditTextState.ERROR
            FlareScreen.END_SCREEN -> getEndDate() != null && endDateState.value!=EditTextState.ERROR
            FlareScreen.EDIT_SCREEN ->  {
                hasDateChanged() && (startDateState.value!=EditTextState.ERROR &&  endDateState.value!=EditTextState.ERROR )
            }
            else -> true
        }
        setSaveEnabled(enabled)
    }

     /**
      * Both ongoing flows open the end screen; any other flow type leaves the screen as it was but
      * still sets the title.
      */
     fun setFlowType(flareFlowType: FlowType) {
        this.flowType = flareFlowType
        when (flareFlowType) {
            FlowType.LOG_FLOW -> {
                navigateTo(FlareScreen.START_SCREEN)
            }

            FlowType.EDIT_FLOW -> {
                navigateTo(FlareScreen.EDIT_SCREEN)
            }

            FlowType.ONGOING_FLOW -> {
                navigateTo(FlareScreen.END_SCREEN)
            }

            FlowType.ONGOING_EDIT_FLOW -> {
                navigateTo(FlareScreen.END_SCREEN)
            }

            else -> {}
        }
        // A new log keeps the log title; every other flow start marks the title as in progress,
        // after the screen has been chosen.
        titleText.setValue(if (flareFlowType == FlowType.LOG_FLOW) InfusionEnums.LogFlareRoute.route else InfusionEnums.LogEndFlareOngoingRoute.route)

    }

    /**
     * A null screen is ignored and the current one kept.
     */
    fun navigateTo(flowName: FlareScreen?) {
        if(flowName!=null) {
            screen.setValue(flowName)
        }
    }
    /**
     * screenType is read when this is called, so the event is tagged with the current screen;
     * postValue allows calls from background threads.
     */
    fun publishEvent(eventType: EventType){
        eventLiveData.postValue(ActionEvent(screenType,eventType))}


    /**
     * Uses postValue because addOrUpdateFlare calls this on the IO dispatcher.
     */
    fun updateTitle(){
        titleText.postValue(InfusionEnums.FlareSavedRoute.route)
        }
    /**
     * With no unsynced flares it publishes a banner-hiding event; otherwise it publishes the
     * repository's first flare, which may be null, on the same channel.
     */
    fun publishFlareEvent() {
        viewModelScope.launch(ioDispatcher) {
            if (!flareRepository.hasUnsyncedFlares()) {
                val subscribeEvent =
                    SubscribedEvent(eventData = EventPayload.HideBannerEvent())
                EventBus.publish(AppEventName.ONGOING_FLARE, subscribeEvent)
                return@launch
            }
            val flareRecord = flareRepository.getFirstFlare()
            val event = EventPayload.OngoingFlareEvent(flareRecord)
            val subscribeEvent = SubscribedEvent(eventData = event)

            EventBus.publish(AppEventName.ONGOING_FLARE, subscribeEvent)
        }
    }

    /**
     * Returns null when there is no record or no start string; a missing end string is passed as
     * an empty string.
     */
    fun getFlareConfigItem(keyName: String): EventDialog? {
        val endDate = currentRecord?.endDateString ?: ""
        return ( currentRecord?.startDateString
            ?.let { configurator.getDateRangeEntry(it, endDate, keyName) })
    }
    /**
     * A missing start date falls back to now. A new record is built in the log flow or when
     * nothing was loaded, using the profile id, or the literal "flare" without a profile, as both
     * config id and log book entry id. Otherwise currentRecord itself is changed in place: the end
     * is always overwritten, so a null end clears it, and the start is replaced only in the edit
     * flow. A missing end gets offset 0.
     */
    internal fun createFlareRecord():FlareRecord? {
        val profile = configurator.profile
        val userId = profile?.getId() ?: "flare"
        val startInstant =   getStartDate()?.let { DateUtils.startOfDayInstant(it) }?:Instant.now()
        val endInstant =  getEndDate()?.let { DateUtils.startOfDayInstant(it) }
        if(flowType == FlowType.LOG_FLOW  || currentRecord==null){
            val startDateString = DateUtils.toIsoDate(startInstant, 0)
            val endDateString =  endInstant?.let { DateUtils.toIsoDate(it, 0) }
            val record = FlareRecord(
                flareConfigId = userId,
                startTimestamp = startInstant,
                endTimestamp = endInstant,
                updatedTimestamp = Instant.now(),
                startTimeZoneOffsetMinutes = DateUtils.timezoneOffsetMinutes(startInstant),
                endTimeZoneOffsetMinutes = endInstant?.let { DateUtils.timezoneOffsetMinutes(it) } ?: 0,
                updatedTimeZoneOffsetMinutes = DateUtils.timezoneOffsetMinutes(startInstant),
                logBookEntryId = userId,
                startDateString = startDateString,
                endDateString = endDateString
            )
            return record
        }
        else{
            return currentRecord?.apply {
                endTimestamp = endInstant
                endTimeZoneOffsetMinutes = endInstant?.let { DateUtils.timezoneOffsetMinutes(it) }?:0
                endDateString= endInstant?.let { DateUtils.toIsoDate(it, 0) }
                if(flowType == FlowType.EDIT_FLOW) {
                    startTimestamp = startInstant
                    startTimeZoneOffsetMinutes = DateUtils.timezoneOffsetMinutes(startInstant)
                    startDateString = DateUtils.toIsoDate(startInstant, 0)
                }
            }
        }
    }

    /**
     * The delete or continue text, chosen by the current screen.
     */
    val screenTitle: String
        get() = when (screen.value) {
            FlareScreen.END_SCREEN -> {
                configurator.getDeleteFlareButton()
            }
            FlareScreen.EDIT_SCREEN -> {
                configurator.getDeleteEntryButton()
            }
            else -> {
                configurator.getContinueButton()
            }
    }

    /**
     * The end and ongoing screens are told apart by flow type: for example, EDIT_FLOW on
     * END_SCREEN gives FLARE_EDIT. A null or unlisted screen gives FLARE_EDIT_SUCCESS.
     */
    val screenType: ScreenType
        get() = when (screen.value) {
            FlareScreen.START_SCREEN -> {
                ScreenType.LOG_FLARE_START
            }
            FlareScreen.END_SCREEN, FlareScreen.ONGOING_SCREEN -> {
                when (flowType) {
                    FlowType.ONGOING_FLOW -> {
                        ScreenType.LOG_FLARE_ONGOING_END
                    }
                    FlowType.ONGOING_EDIT_FLOW -> {
                        ScreenType.FLARE_ONGOING_END_EDIT
                    }
                    FlowType.EDIT_FLOW -> {
                        ScreenType.FLARE_EDIT
                    }
                    else -> {
                        ScreenType.LOG_FLARE_END
                    }
                }
            }
            FlareScreen.SUCCESS_ONGOING_SCREEN -> {
                ScreenType.LOG_FLARE_ONGOING_SUCCESS
            }
            FlareScreen.SUCCESS_END_SCREEN -> {
                ScreenType.LOG_FLARE_SUCCESS
            }
            FlareScreen.EDIT_SCREEN -> {
                ScreenType.FLARE_EDIT
            }
            else -> {
                ScreenType.FLARE_EDIT_SUCCESS
            }
        }
    /**
     * Built fresh on each read, so the allowed window, five years before now up to now, moves with
     * the clock.
     */
    val datePickerConstraints: com.google.android.material.datepicker.CalendarConstraints.DateValidator
        get() {
            val startMillis = ZonedDateTime.now()
                .minusYears(5)
                .toInstant()
                .toEpochMilli()

            val endMillis = DateUtils.toUtcMillis(LocalDateTime.now())
            return DateUtils.createDateValidator(startMillis, endMillis)
        }

    /**
     * These labels are read once, at construction.
     */
    val cancelLabel: String = configurator.getStartDatePickerLabel()

    val startLabel: String = configurator.getEndDatePickerLabel()

    val endLabel: String = configurator.getEndCheckBoxLabel()

    val saveLabel: String = configurator.getDoneButtonText()

    val deleteLabel: String = configurator.getInformationTitle()

    val successLabel: String = configurator.getInformationBody()

    /**
     * On the start screen the end date is cleared before the screen changes, so clearEndDate sets
     * the end field to DISABLED. The ongoing, edit and end screens save, and every other screen
     * only posts the ongoing title.
     */
    fun onPrimaryAction() {
        when (screen.value) {
            FlareScreen.START_SCREEN -> {
                clearEndDate()
                screen.setValue( FlareScreen.ONGOING_SCREEN )
                titleText.postValue(InfusionEnums.LogEndFlareOngoingRoute.route);
            }
            FlareScreen.ONGOING_SCREEN, FlareScreen.EDIT_SCREEN, FlareScreen.END_SCREEN -> {
                addOrUpdateFlare()
            }
            else -> {
                titleText.postValue(InfusionEnums.LogEndFlareOngoingRoute.route);
            }
        }
    }

    /**
     * On the end screen the cleared field is focused for a new choice; on any other screen it is
     * disabled. Save is recomputed afterwards.
     */
    fun clearEndDate() {
        setEndDate(null)
        endDateText.set("")
        if(screen.value == FlareScreen.END_SCREEN){
            endDateState.value = EditTextState.FOCUSSED
        }
        else{
            endDateState.value = EditTextState.DISABLED
        }
        updateSaveEnabled()
    }

   fun setScreenVisited(isVisited: Boolean) {
        preferenceManager.putBoolean("pref_key_log_flare_screen_visited", isVisited)
    }

    /**
     * The picker's millis are converted with DateUtils.toLocalDate2. In the edit flow the start
     * field is checked again, because a new end date can cause or clear its order error. Save is
     * recomputed last, so it sees the new states.
     */
    fun onEndDateSelected(flareDate:Long) {
        // The end date picker writes the end date and end text; validation below follows it.
        setEndDate(DateUtils.toLocalDate2(flareDate))
        endDateText.set(DateUtils.formatMillisLocalized(
            flareDate,
            configurator.getDateOfFlareFormat(), AppLocales.LOCALE))
        if (flowType == FlowType.EDIT_FLOW) {
            validateStartDate(getStartDate(), getEndDate())
        }
        validateEndDate(getStartDate(), getEndDate())

        updateSaveEnabled()
    }
   /**
    * The edit flow runs the full check on both fields. Other flows run only the start date's point
    * check.
    */
   fun onStartDateSelected(flareDate:Long) {
        // The start date picker writes the start date and start text; the two callbacks mirror
        // each other.
        setStartDate(DateUtils.toLocalDate2(flareDate))
       startDateText.set(DateUtils.formatMillisLocalized(
           flareDate,
           configurator.getDateOfFlareFormat(), AppLocales.LOCALE))
       when (flowType) {
           FlowType.EDIT_FLOW ->{
                       validateStartDate(getStartDate(), getEndDate())
                       validateEndDate(getStartDate(), getEndDate())
           }
           else->{
               isStartDateInExistingRange()
           }
       }

       updateSaveEnabled()
    }

    /**
     * The range list that loadFlaresDateRangeList fills.
     */
    fun getDateRangeList() = dateRangeListLiveData

    fun getEndDate(): LocalDate? {
        return endDate.value
    }

    fun setEndDate(date: LocalDate?) {
        endDate.value = date
    }

    /**
     * Does nothing without a loaded record. After deleting and syncing, if no flares remain from
     * the first symptom log date, a log flare notification is scheduled at that date's epoch
     * millis, which is null when unknown. In the ongoing edit flow the banner event is published
     * again from a further coroutine.
     */
    fun deleteFlare() {
        currentRecord?.let { flare ->
            viewModelScope.launch(ioDispatcher) {
                flareRepository.deleteFlare(flare.id)
                initiateSync()
                if(!flareRepository.hasFlaresStartingFrom(appSettingsRepo.getAppSettings()?.firstSymptomLogDate )) {
                    val firstLog =appSettingsRepo.getFirstSymptomLogDateWithOffset()
                    val firstEpoch = firstLog?.toInstant()?.toEpochMilli()
                    scheduleLogFlareNotification(firstEpoch)
                }
                if(flowType == FlowType.ONGOING_EDIT_FLOW){
                    publishFlareEvent()
                }

            }
        }
    }

    /**
     * Whether this is the log flow is passed to saveFlare. If createFlareRecord returns null or
     * the save reports false, the title, sync and reminders are skipped. Reminders are scheduled
     * only when flares exist from the first symptom log date.
     */
    private fun addOrUpdateFlare() {
        viewModelScope.launch(ioDispatcher) {
            val flareRecord = createFlareRecord() ?: return@launch
            val saved = flareRepository.saveFlare(flareRecord, flowType == FlowType.LOG_FLOW)
            if (!saved) return@launch
            updateTitle()
            initiateSync()
            if(flareRepository.hasFlaresStartingFrom(appSettingsRepo.getAppSettings()?.firstSymptomLogDate )) {
                scheduleFlareReminders()
            }

        }
    }

    fun getStartDate(): LocalDate? {
        return startDate.value

    }

    fun setStartDate(date: LocalDate?) {
        startDate.value = date
    }

    // The members under the names the log flare screen calls them by.
    fun setFlareScreen(flareScreen: FlareScreen?) = navigateTo(flareScreen)

    fun trackEvent(eventType: EventType) = publishEvent(eventType)

    fun sendUiState(state: FlareUiState) = onClickEvent(state)

    /** The image in the sheet's header: the close icon. */
    fun getHeaderImage(): Drawable? = drawableLiveData

    /**
     * The JVM name avoids a clash with the getter generated for the title property; the other
     * renamed getters below avoid clashes with their properties' getters in the same way.
     */
    @JvmName("getScreenTitleText")
    fun getTitle(): String? = logConfigValue

    /**
     * Returns logConfigId, the subtitle for the current screen.
     */
    fun getSubTitle(): String? = logConfigId

    @JvmName("getCurrentFlowType")
    fun getFlowType(): FlowType = flowType

    fun getCurrentScreen(): SingleLiveEvent<FlareScreen> = screen

    fun onSaveClick() = onPrimaryAction()

    /** Marking the flare ongoing or ended clears the end date. */
    fun onOngoingStatusChanged() = clearEndDate()

    /**
     * Returns the end checkbox label.
     */
    fun getOngoingText(): String = endLabel

    @JvmName("getStartDateField")
    fun getStartDateText(): ObservableField<String> = startDateText

    @JvmName("getEndDateField")
    fun getEndDateText(): ObservableField<String> = endDateText

    fun getDateValidator(): com.google.android.material.datepicker.CalendarConstraints.DateValidator =
        datePickerConstraints

    /** The format the picked dates are shown in. */
    fun getDateFormat(): String = configurator.getDateOfFlareFormat()

    /**
     * Returns the state holder itself, so callers can observe it as well as read it.
     */
    @JvmName("getStartDateStateValue")
    fun getStartDateState() = startDateState

    @JvmName("getEndDateStateValue")
    fun getEndDateState() = endDateState

    fun getStartDateMessage() = startDateError

    fun getEndDateMessage() = endDateError

    /**
     * Returns the range LiveData; the picker's time window comes from getDateValidator.
     */
    fun getDateValidators() = getDateRangeList()
}
