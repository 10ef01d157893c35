/*
 * Holds the state of a carousel flow for logging symptoms. The user picks a day, steps through one
 * page per configured symptom with a slider and an optional photo, and saves. The current page's
 * inputs live in sliderValue, symptomSliderValue and mediaImagePath. addOrUpdateSymptom copies
 * them into the screen item and into symptomRecords, which keeps one record per symptomConfigId.
 * setSelectedDate fixes the instant and day label that new records take, so it must run before
 * records are created. saveSymptoms hands all records to the repository. Whether every record is
 * baseline picks the success texts and buttons.
 */
package com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel

import android.net.Uri
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.material.datepicker.CalendarConstraints
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.extensions.createDateValidator
import com.priveren.vc.common.extensions.nowMillis
import com.priveren.vc.common.extensions.formatMonthDay
import com.priveren.vc.common.extensions.formatMonthDayYear
import com.priveren.vc.common.extensions.isToday
import com.priveren.vc.common.extensions.replaceDate
import com.priveren.vc.common.extensions.timezoneOffsetMinutes
import com.priveren.vc.common.extensions.toUtcMillis
import com.priveren.vc.common.extensions.toInt as anyToInt
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.ui.entity.ConditionFeature
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator
import app.data.SingleLiveEvent
import app.events2.EventDialog
import app.events2.SymptomLevelData
import mirinor.CarouselSymptomsScreenItems
import app.symptoms.SymptomRepository
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class CarouselSymptomVM(
    private val carouselSymptomsConfigurator: CarouselSymptomsConfigurator,
    private val mySymptomConfigurator: MySymptomConfigurator,
    private val symptomRecordRepository: SymptomRepository,
    private val featureFlagManager: FeatureAvailabilityChecker,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    /**
     * Set only by setSelectedDate: false for today, true for any other day. symptomTitle and
     * symptomSubtitle choose their texts by it, and it stays false until a date is set.
     */
    private var isHistoricalDate: Boolean = false
    /**
     * Defaults to the moment the view model is built. It becomes the timestamp and offset of each
     * record created afterwards, and the time saveSymptoms checks against.
     */
    private var selectedInstant: Instant = Instant.now()
    /**
     * Whether the user has chosen a slider value on the page on screen; resetProgress sets it back
     * to false.
     */
    val symptomSliderValue = MutableLiveData(false)
    val sliderValue = MutableLiveData(0)
    /**
     * The same LiveData object as sliderValue, not a copy, so a write through either name reaches
     * observers of both.
     */
    val sliderValueLiveData: MutableLiveData<Int> = sliderValue
    val mediaImagePath = MutableLiveData<String?>()
    val logTimestamp: SingleLiveEvent<Long?> = SingleLiveEvent<Long?>().apply { value = nowMillis() }
    /**
     * A var because updateItemsFromRecords reloads it from the configurator when no records exist,
     * which drops any edits made to the earlier items.
     */
    var symptomScreenItems = carouselSymptomsConfigurator.getScreenItems()
    val headerTitle: String = carouselSymptomsConfigurator.getHeaderTitle()
    val cardTitle: String = carouselSymptomsConfigurator.getCardTitle()
    val cardSubtitle = carouselSymptomsConfigurator.getCardSubtitle()
    val dateTitle: String = carouselSymptomsConfigurator.getDateTitle()
    val photoTipsTitle = carouselSymptomsConfigurator.getPhotoTipsTitle()
    val photoTipsBody = carouselSymptomsConfigurator.getPhotoTipsBody()
    val photoTipsDescription = carouselSymptomsConfigurator.getPhotoTipsDescription()
    val exitDialog = carouselSymptomsConfigurator.getExitAlert()
    private val baselineSuccessSubtitle = carouselSymptomsConfigurator.getBaselineConfirmationSubtitle()
    private val baselineSuccessTitle = carouselSymptomsConfigurator.getBaselineConfirmationTitle()
    val sliderHint = carouselSymptomsConfigurator.getSliderHint()
    val sliderLabel = carouselSymptomsConfigurator.getSliderLabel()
    /**
     * Stays null until isSymptomsPresentForSelectedDay posts a result. dateScreenType and
     * continueButtonText treat null like false.
     */
    val isAlreadyLogged = SingleLiveEvent<Boolean?>()
    var itemPosition: Int = 0
    /**
     * Holds at most one record per symptomConfigId while records are only added through
     * addOrUpdateSymptom. Kept in the order each symptom was first saved.
     */
    val symptomRecords = mutableListOf<SymptomRecord>()
    /**
     * The index of the carousel page on screen. It is used to index both symptomScreenItems and
     * symptomRecords.
     */
    var currentIndex: Int = 0
    var imagePath: MutableLiveData<String> = MutableLiveData("")

    val shouldNavigateToCancel: SingleLiveEvent<Void?> = SingleLiveEvent()
    val dynamicText: ObservableField<String?> = ObservableField()

    init {
        // Points the base class's dispatcher at the injected one, so the launches in saveSymptoms
        // and isSymptomsPresentForSelectedDay run on it.
        dispatcher = ioDispatcher
    }

    /**
     * Reads the day label from messageText and the photo and slider value from the current inputs
     * at the moment of the call. A record keeps its baseline flag, timestamp and title from
     * creation, even if the date changes later.
     */
    private suspend fun createSymptomRecord(symptomsScreenItems: CarouselSymptomsScreenItems): SymptomRecord {
        val unprocessedRecords = symptomRepository.getSymptomsToSync()
        val deferEnabled = featureFlagManager.isFeatureEnabled(ConditionFeature.SYMPTOM_BASELINE)
        // A record is baseline only when the baseline feature is on and no symptoms are stored
        // yet. Any stored record makes every new record non-baseline.
        return SymptomRecord(
            symptomConfigId = symptomsScreenItems.symptomConfigId,
            isBaseLine = deferEnabled && unprocessedRecords.isEmpty(),
            createdTimestamp = selectedInstant,
            createdTimeZoneOffsetMinutes = selectedInstant.timezoneOffsetMinutes,
            symptomValueQuantity = sliderValue.value?.toFloat(),
            symptomLoggedCardTitle = messageText.value,
            imgPath = mediaImagePath.value,
            symptomValueUnit = symptomsScreenItems.progressSymptom.scaleId,
        )
    }

    /**
     * Returns null when the configurator has no list or no entry matches the id; updateDynamicText
     * then leaves its text unchanged.
     */
    private fun findSymptomText(symptomId: String): String? {
        val configItems = mySymptomConfigurator.symptomsRecord
        return configItems?.find { it.symptomConfigId == symptomId }?.text
    }

    /**
     * Falls back to an empty string when the configurator has no date text, so replaceDate then
     * works on an empty template.
     */
    private fun getDefaultSubtitle(): String {
        return carouselSymptomsConfigurator.getTodayDate() ?: ""
    }

    // True when every item's slider value equals the first level of its scale.
    private fun allValuesMatch(): Boolean {
        return symptomScreenItems.filter {
            val selectedValue = it.selectedSliderValue
            // An item with no scaleId gets null here, so it matches only if its selected slider
            // value is also null.
            val progressValue = it.progressSymptom.scaleId?.let { scaleType ->
                symptomLevels(scaleType).firstOrNull()?.value.anyToInt()
            }
            // Keeps only the mismatching items, so an empty result means all match. For example,
            // values 0 and 3 on scales whose first level converts to 0 leave one item, and the
            // result is false.
            selectedValue != progressValue
        }.isEmpty()
    }

    fun updateItemsFromRecords() {
        // With no records yet, the items are rebuilt fresh from the configurator, so no stale
        // slider or photo state carries over.
        if (symptomRecords.isEmpty())
            symptomScreenItems = carouselSymptomsConfigurator.getScreenItems()
        // Pairs the record and the item by position, not by symptomConfigId. If either list is too
        // short for currentIndex, nothing is copied.
        symptomRecords.getOrNull(currentIndex)?.let { record ->
            symptomScreenItems.getOrNull(currentIndex)?.let { symptoms ->
                symptoms.imagePath = record.imgPath
                symptoms.selectedSliderValue = record.symptomValueQuantity?.toInt()
            }
        }
    }

    fun markPhotoTipsDisplayed() {
        preferenceManager.put("pref_key_is_photo_tips_displayed", true)
    }

    fun saveSymptoms() {
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            // Passes every record of this session together with the chosen instant and its offset.
            // Nothing below runs when the repository answers false.
            val shouldSave = symptomRecordRepository.shouldLogSymptomsAtTime(
                loggedSymptomsList = symptomRecords,
                createdTimeStamp = selectedInstant,
                offset = selectedInstant.timezoneOffsetMinutes,
                logSymptomMode = true,
            )
            if (shouldSave) {
                // Looks up the earliest stored symptom after the repository call above, so a null
                // here means no symptom is stored at all.
                val earliestRecord = symptomRecordRepository.getFirstSymptom()
                val hasEntries = earliestRecord != null
                // Passes whether entries exist and whether the HCP report feature is on.
                updateNotificationEvents(hasEntries, featureFlagManager.isFeatureEnabled(ProgramFeature.HCP_REPORT))
                if (!hasEntries) {
                    initiateSync()
                } else {
                    // Fetched again to give the flare notification the earliest record's creation
                    // time in epoch milliseconds; a null timestamp passes null.
                    val firstRecord = symptomRecordRepository.getFirstSymptom()
                    scheduleLogFlareNotification(firstRecord?.createdTimestamp?.toEpochMilli())
                    initiateSync()
                }
                loading.set(false)
            } else {
                loading.set(false)
            }
        }
    }

    /**
     * Uses the carousel screen-type value as the format pattern and the symptom's text as its
     * argument.
     */
    fun updateDynamicText(symptomId: String) {
        findSymptomText(symptomId)?.let {
            dynamicText.set(
                String.format(
                    ScreenType.LOG_SYMPTOM_CAROUSEL.value,
                    it
                )
            )
            // The same text names the page in the analytics events of the carousel.
            screenName.value = dynamicText.get()
        }
    }

    fun setSelectedDate(selectedDate: ZonedDateTime) {
        selectedInstant = selectedDate.toInstant()
        // For today, the configured today text is kept and its date is replaced with the month-day
        // form. Other days show only the formatted date.
        if (selectedDate.isToday) {
            isHistoricalDate = false
            messageText.value =
                getDefaultSubtitle().replaceDate(
                    selectedDate.toLocalDateTime()
                        .formatMonthDay(carouselSymptomsConfigurator.getMonthDayFormat())
                )
        } else {
            isHistoricalDate = true
            // Compares with the current year: a day picked in a past year shows the year too, and
            // a day in this year shows only month and day.
            if (ZonedDateTime.now().year == selectedDate.year) {
                messageText.value =
                    selectedDate.toLocalDateTime().formatMonthDay(carouselSymptomsConfigurator.getMonthDayFormat())
            } else {
                messageText.value =
                    selectedDate.toLocalDateTime()
                        .formatMonthDayYear(carouselSymptomsConfigurator.getMonthDayYearFormat())
            }
        }
    }

    fun updatePhoto(uri: Uri? = null) {
        // A null uri, or a uri without a path, clears the photo. Either way the current item is
        // updated to match.
        mediaImagePath.value = uri?.path
        updateCurrentItem()
    }

    fun updateCurrentItem() {
        // Does nothing when currentIndex is outside the item list.
        symptomScreenItems.getOrNull(currentIndex)?.apply {
            imagePath = mediaImagePath.value
            selectedSliderValue = sliderValue.value
            isSliderValueSelected = symptomSliderValue.value
        }
    }

    /**
     * The item passed in is updated in place, so the carousel's screen item reflects the inputs
     * even before saving.
     */
    suspend fun addOrUpdateSymptom(symptomsScreenItems: CarouselSymptomsScreenItems) {
        symptomsScreenItems.apply {
            isSliderValueSelected = symptomSliderValue.value
            selectedSliderValue = sliderValue.value
            imagePath = mediaImagePath.value
        }

        val filteredItems =
            symptomRecords.filter { it.symptomConfigId == symptomsScreenItems.symptomConfigId }

        // An existing record only takes the new slider value and photo. Its baseline flag,
        // timestamp and title keep the values from when it was created.
        if (filteredItems.isNotEmpty()) {
            symptomRecords.forEach {
                if (it.symptomConfigId == symptomsScreenItems.symptomConfigId) {
                    it.symptomValueQuantity = symptomsScreenItems.selectedSliderValue?.toFloat()
                    it.imgPath = mediaImagePath.value
                }
            }
        } else {
            // A suspend call, because the baseline decision reads stored symptoms through the
            // repository.
            symptomRecords.add(createSymptomRecord(symptomsScreenItems))
        }
    }

    /**
     * Counts records whose flag is exactly true, so null counts as not baseline. An empty list
     * gives 0 == 0 and so counts as all baseline.
     */
    val isAllBaseline: Boolean
        get() = symptomRecords.filter { it.isBaseLine == true }.size == symptomRecords.size

    val logScreenTypeAll: ScreenType
        get() = if (isAllBaseline) {
            ScreenType.LOG_SYMPTOMS_BASE_LINE_SUCCESS
        } else {
            ScreenType.LOG_SYMPTOMS_SUCCESS
        }

    /**
     * Anything but a posted true, including null before the check finishes, gives the
     * date-selection screen.
     */
    val dateScreenType: ScreenType
        get() = if (isAlreadyLogged.value == true) ScreenType.LOG_SYMPTOM_ALREADY_LOGGED else ScreenType.LOG_SYMPTOM_DATE_SELECTION

    val deletePhotoAlert: EventDialog?
        get() = mySymptomConfigurator.deletePhotoAlert

    val selectedSymptom: CarouselSymptomsScreenItems?
        get() = symptomScreenItems.getOrNull(currentIndex)

    fun symptomLevels(scaleType: String): List<SymptomLevelData> =
        carouselSymptomsConfigurator.getScaleLevels(scaleType)

    /**
     * All-baseline wins first. With the baseline feature on but some records not baseline, the
     * baseline-aware text is used. Only with the feature off does allValuesMatch pick the text.
     */
    val successTitle: String
        get() = if (isAllBaseline) {
            baselineSuccessTitle
        } else if (featureFlagManager.isFeatureEnabled(ConditionFeature.SYMPTOM_BASELINE)) {
            carouselSymptomsConfigurator.getSuccessTitleWithBaseline()
        } else {
            carouselSymptomsConfigurator.getSuccessTitle(allValuesMatch())
        }

    val successSubtitle: String
        get() = if (isAllBaseline) {
            baselineSuccessSubtitle
        } else if (featureFlagManager.isFeatureEnabled(ConditionFeature.SYMPTOM_BASELINE)) {
            carouselSymptomsConfigurator.getSuccessSubtitleWithBaseline()
        } else {
            carouselSymptomsConfigurator.getSuccessSubtitle(allValuesMatch())
        }

    /**
     * Builds a new builder on each read, so the range always runs from five years before now to
     * the current local time.
     */
    val dateConstraints: CalendarConstraints.Builder
        get() = CalendarConstraints.Builder().setValidator(createDateValidator(
            startDate = ZonedDateTime.now().minusYears(5).toInstant().toEpochMilli(),
            endDate = toUtcMillis(LocalDateTime.now())
        ))

    /**
     * Picks the historical text for any day other than today, as recorded by the last
     * setSelectedDate.
     */
    fun symptomSubtitle(currentSymptom: CarouselSymptomsScreenItems): String =
        if (isHistoricalDate) {
            currentSymptom.historicalSubtitle
        } else {
            currentSymptom.todaySubtitle
        }

    fun symptomTitle(currentSymptom: CarouselSymptomsScreenItems): String =
        if (isHistoricalDate) {
            currentSymptom.historicalTitle
        } else {
            currentSymptom.todayTitle
        }

    fun hasPhotoTipsBeenDisplayed(): Boolean =
        preferenceManager.getBoolean("pref_key_is_photo_tips_displayed")

    /**
     * Runs off the main thread, so the result is posted. A null or empty list from the repository
     * posts false.
     */
    fun isSymptomsPresentForSelectedDay(dateTime: String) {
        viewModelScope.launch(dispatcher) {
            isAlreadyLogged.postValue(symptomRecordRepository.getSymptomsForDate(dateTime)
                ?.isNotEmpty() == true)
        }
    }

    val actionSheetMessage: String = mySymptomConfigurator.actionSheetMessage

    fun selectSliderValue(selected: Int) {
        sliderValue.value = selected
        // The flag is posted rather than set, so observers receive it after the value itself.
        symptomSliderValue.postValue(true)
    }

    /** The route the carousel starts on; the activity's NavHost also starts there. */
    val initialRoute: String = "datepicker"

    /** The route on screen, set by each NavHost destination and read by the back handling. */
    val navRoute = MutableLiveData(initialRoute)

    /** The page header above the carousel. */
    val symptomTitle = MutableLiveData<String?>(cardTitle)

    /** The analytics name of the page on screen, set with the dynamic text of its symptom. */
    val screenName = MutableLiveData<String?>()

    /** Fired to move the carousel back one page. */
    val pageBackEvent: SingleLiveEvent<Void?> = SingleLiveEvent()

    /** The slider value of a page nothing was chosen on yet: the first level of its scale. */
    var defaultSliderValue: Int = 0

    fun setFirstLevelValue(value: Int) {
        defaultSliderValue = value
    }

    /**
     * The index must be set first, because updateItemsFromRecords reads it to choose the record
     * and item to sync.
     */
    fun setSymptomIndex(index: Int) {
        currentIndex = index
        updateItemsFromRecords()
    }

    /** Clears the slider choice of the page on screen. */
    fun resetProgress() {
        symptomSliderValue.value = false
        // Uses the value last given to setFirstLevelValue, which is 0 if it was never called.
        sliderValue.value = defaultSliderValue
    }

    /** The regular flow; the all-baseline confirmation shows its own buttons instead. */
    val isPrimaryFlow: Boolean
        get() = !isAllBaseline

    /**
     * Null outside the all-baseline case, which matches isPrimaryFlow being true there.
     */
    val successPrimary: String?
        get() = if (isAllBaseline) carouselSymptomsConfigurator.getBaselineConfirmationButtonPrimary() else null

    val successSecondary: String?
        get() = if (isAllBaseline) carouselSymptomsConfigurator.getBaselineConfirmationButtonSecondary() else null

    /** An entry already stands on the chosen day: the button adds another one. */
    val continueButtonText: String
        get() = if (isAlreadyLogged.value == true) {
            carouselSymptomsConfigurator.getEntryExistsButtonText()
        } else {
            carouselSymptomsConfigurator.getNewEntryOnSelectedDayButtonText()
        }

    // The date step (CarouselSymptomActivityDatePicker… pieces, DateSelectedHandler) reads the members above by
    // these names.

    /** The chosen day's label, as setSelectedDate sets it. */
    val symptomEvent: SingleLiveEvent<String>
        get() = messageText

    /** Whether an entry already stands on the chosen day, as isSymptomsPresentForSelectedDay posts it. */
    val logbookEvent: SingleLiveEvent<Boolean?>
        get() = isAlreadyLogged

    fun existingSymptomTitle(): String = carouselSymptomsConfigurator.getEntryExistsTitle()

    fun existingSymptomSubTitle(): String = carouselSymptomsConfigurator.getEntryExistsSubtitle()

    fun newSymptomTitle(): String = carouselSymptomsConfigurator.getNewEntryOnSelectedDayTitle()

    fun newSymptomSubTitle(): String = carouselSymptomsConfigurator.getNewEntryOnSelectedDaySubtitle()

    /** The button of a day that has an entry: it leads to the logbook. */
    val yesLabel: String
        get() = carouselSymptomsConfigurator.getEntryExistsButtonText()

    /** The button of a day without one: it leads on to the symptom pages. */
    val noLabel: String
        get() = carouselSymptomsConfigurator.getNewEntryOnSelectedDayButtonText()

    /** The screen the date step's events are logged on. */
    fun analyticsScreenName(): ScreenType = dateScreenType

    /**
     * Returns the same screen type as analyticsScreenName and dateScreenType.
     */
    fun getSymptomId(): ScreenType = dateScreenType

    private val pickedDateMillis = MutableLiveData<Long>()

    /** The day last picked in the date picker (its local midnight), or no value while today stands. */
    fun selectedDateMillis(): MutableLiveData<Long> = pickedDateMillis

    /** The first and last day the picker offers: the bounds of [dateConstraints]. */
    fun datePickerMinDate(): Long = ZonedDateTime.now().minusYears(5).toInstant().toEpochMilli()

    /**
     * The upper bound matches the end date used in dateConstraints, computed at the time of the
     * call.
     */
    fun datePickerMaxDate(): Long = toUtcMillis(LocalDateTime.now())

    /**
     * These two functions only forward to the functions they call.
     */
    fun applySelectedSymptom(dateTime: String) = isSymptomsPresentForSelectedDay(dateTime)

    fun updateSelectedDate(selectedDate: ZonedDateTime) = setSelectedDate(selectedDate)
}
