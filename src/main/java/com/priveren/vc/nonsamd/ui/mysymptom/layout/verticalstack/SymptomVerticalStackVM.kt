package com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.net.toUri
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import app.events2.EventDialog
import app.events2.SymptomLevelData
import app.symptoms.SymptomRepository
import com.google.android.material.datepicker.CalendarConstraints
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.capitalizeFirstLetter
import com.priveren.vc.common.extensions.replaceDate
import com.priveren.vc.common.extensions.replaceIgnoreCase
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.nonsamd.enums.SymptomLevel
import com.priveren.vc.nonsamd.ui.imageviewer.ImageManager
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.ZoneId
import android.view.View
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class SymptomVerticalStackVM(
    private val configurator: MySymptomConfigurator,
    private val symptomRecordRepository: SymptomRepository,
    internal val imageManager: ImageManager,
    private val imageAssetManager: ImageAssetManager,
    private val featureFlagManager: FeatureAvailabilityChecker,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd"
        private const val SYMPTOM = "{symptoms}"
    }

    private var selectedIndex: Int = 0
    var selectedDate: Instant? = null
    var timezoneOffset: Int = 0
    var symptomsPresentForDay: Boolean = false
    val imageChanged = SingleLiveEvent<Boolean?>()
    /**
     * Starts at the beginning of today, in the device's zone.
     */
    val selectedDateLive = SingleLiveEvent<Instant>().apply { value = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).toInstant() }
    val symptomsPresent = SingleLiveEvent<Boolean?>()
    /**
     * True when the flow edits an entry opened from the logbook (the "logbookKey" argument) rather than
     * logging new symptoms; the success screen reports itself as an edit then.
     */
    val editMode = SingleLiveEvent<Boolean?>().apply { value = false }
    val timestampUpdated = SingleLiveEvent<Boolean>().apply { value = false }
    val logAllowed: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>().apply { value = false }
    val subtitleLive = SingleLiveEvent<String?>()
    val symptomRecords = SingleLiveEvent<List<SymptomRecord>?>()
    val selectedRecords = ArrayList<SymptomRecord>()
    var selectedRecordsBuffer = ArrayList<SymptomRecord>()
        private set
    val messageLabel = SingleLiveEvent<String?>()
    val allItemsDeselected = SingleLiveEvent<Boolean?>()
    val saveEnabled = SingleLiveEvent<Boolean?>()
    val symptomSummary = SingleLiveEvent<List<String>?>()
    val placeholderLive: SingleLiveEvent<String?> = SingleLiveEvent<String?>()
    val localeTag = configurator.locale
    /** Title of the photo chooser (gallery or camera). */
    val actionSheetMessage: String = configurator.actionSheetMessage

    /**
     * Called when the list changes. It tracks whether every item is deselected and refreshes the
     * save button. A null list leaves allItemsDeselected null.
     */
    val symptomListListener: (List<SymptomRecord>?) -> Unit = { list ->
        allItemsDeselected.value = list?.all { !it.isItemSelected }
        updateSaveEnabled()
    }

    init {
        dispatcher = ioDispatcher
    }

    private fun placeholderText(): String {
        return configurator.todayDate ?: ""
    }

    val deleteEntryAlert: EventDialog?
        get() = configurator.deleteEntryAlert

    val deletePhotoAlert: EventDialog?
        get() = configurator.deletePhotoAlert

    val overwriteAlert: EventDialog?
        get() = configurator.overwriteAlert

    val blackColor: Int
        get() = configurator.black10Color

    val datePickerTooltip: String = configurator.tooltipAddSymptomsDatePicker
    val moreButtonTooltip: String = configurator.tooltipAddSymptomsMoreButton
    val datePickerDelayTime: Long = configurator.datePickerTooltipDelayTime

    val arrowDownDrawable: Drawable? = imageAssetManager.getDrawable(configurator.tooltipArrowDown)
    val arrowUpDrawable: Drawable? = imageAssetManager.getDrawable(configurator.tooltipArrowUp)

    private fun dateChanged(): Boolean {
        // Both sides are reduced to an ISO day with a zero offset, so two instants on the same UTC
        // day count as unchanged. A null on exactly one side counts as a change.
        return selectedDate?.let { DateUtils.toIsoDate(it, 0) } != selectedDateLive.value?.let { DateUtils.toIsoDate(it, 0) }
    }

    private fun imagesChanged(): Boolean {
        val resultList = symptomRecords.value ?: return false
        val imagePaths = selectedRecords.map { it.imgPath }
        // Compares position by position, so selectedRecords must be at least as long as the
        // current list or indexing throws. An empty current list reports no change.
        val containsImagePath = resultList.filterIndexed { index, _ ->
            imagePaths[index] != resultList[index].imgPath
        }.isNotEmpty()
        return containsImagePath
    }

    private fun symptomLevelsChanged(): Boolean {
        val resultList = symptomRecords.value ?: return false
        val imagePaths = selectedRecords.map { it.symptomLevelValue }
        // Same positional comparison as imagesChanged, but on severity level, so the two lists
        // must line up in order and length.
        val containsLevel = resultList.filterIndexed { index, _ ->
            imagePaths[index] != resultList[index].symptomLevelValue
        }.isNotEmpty()
        return containsLevel
    }

    fun hasNoSymptomLevel(): Boolean {
        return symptomRecords.value?.find { it.symptomLevelValue != null } == null
    }

    fun checkSymptomsForDay(dateTime: String) {
        // The date currently being edited never reports existing symptoms, so it cannot conflict
        // with itself.
        if (isSelectedDate(dateTime)) {
            symptomsPresent.postValue(false)
        } else {
            viewModelScope.launch(dispatcher) {
                val readList = symptomRecordRepository.getSymptomsForDate(dateTime)
                symptomsPresentForDay = !readList.isNullOrEmpty()
                symptomsPresent.postValue(symptomsPresentForDay)
            }
        }
    }

    fun buildSymptomSummary() {
        // Records with the NONE level are left out. Each entry reads as the capitalized level, a
        // space, then the symptom text. A null level prints as "null".
        val localRecord = symptomRecords.value
            ?.filter { it.symptomLevelValue != SymptomLevel.NONE.value }
            ?.map { "${it.symptomLevelValue?.let { level -> level.capitalizeFirstLetter() }} ${it.text}" }

        symptomSummary.postValue(localRecord)
    }

    fun saveImagesInMemory(symptomList: List<SymptomRecord>?) {
        viewModelScope.launch(dispatcher, block = SymptomVerticalStackImageSave(symptomList, this))
    }

    fun saveSymptoms() {
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            // This is read before writing, so it is true only when nothing had been logged before
            // this save. That gates the first-log event.
            val doEventCheck = symptomRecordRepository.getSymptomRecords()?.isEmpty()
            val resultList = symptomRecords.value

            val saved = symptomRecordRepository.shouldLogSymptomsAtTime(
                resultList, selectedDateLive.value ?: Instant.now(), timezoneOffset, logAllowed.value ?: false
            )

            // The old entry is removed only after the new one has been written, and only when the
            // timestamp was edited to a different day. A failed save still deletes the old record.
            if (timestampUpdated.value == true && selectedDate != selectedDateLive.value) {
                selectedDate?.let { deleteSymptomByTimestamp(it) }
            }

            if (saved) {
                updateNotificationEvents(
                    isFirstNonBaseLineSymptom = doEventCheck == true && logAllowed.value == true,
                    isHCPReportFlagEnabled = featureFlagManager.isFeatureEnabled(ProgramFeature.HCP_REPORT)
                )

                buildSymptomSummary()
                initiateSync()
            }
            loading.set(false)
        }
    }

    fun setSelectedIndex(value: Int) {
        this.selectedIndex = value
    }

    fun updateSymptomsMessage(symptomList: ArrayList<String>?) {
        // A change in date or severity gets the success or no-symptom wording. Otherwise only a
        // photo changed.
        if (symptomLevelsChanged() || dateChanged()) {
            if (!symptomList.isNullOrEmpty()) {
                // The {symptoms} placeholder is replaced regardless of case.
                messageLabel.value = configurator.successBody.replaceIgnoreCase(SYMPTOM, formatSymptomList(symptomList))
            } else {
                messageLabel.value = configurator.noSymptomBody
            }
        } else {
            messageLabel.value = configurator.imageUpdateBody
        }
    }

    fun clearImageCache() {
        imageManager.clearCache()
    }

    fun getSeverityLevels(symptomId: String?): List<SymptomLevelData> {
        return configurator.getSymptomOptions(symptomId)
    }

    fun deleteSymptomByTimestamp(createdTimestamp: Instant) {
        viewModelScope.launch(dispatcher) {
            symptomRecordRepository.getSymptomRecordsByTimestamp(createdTimestamp)?.filter { it.createdTimestamp == createdTimestamp }?.forEach {
                imageManager.deleteImage(it.imgPath?.toUri())
            }

            symptomRecordRepository.deleteSymptomsLoggedAt(createdTimestamp)
            // Once the last record is gone, the logbook report notification is scheduled again.
            if (symptomRecordRepository.getSymptomRecords().isNullOrEmpty()) {
                baseUtilityProvider.scheduleNotificationIntent(notificationType = EventLogged.HCP_LOGBOOK_REPORT)
            }

            initiateSync()
        }
    }

    fun updateSelectedDateLabel(selectedDate: ZonedDateTime) {
        when {
            // Today shows the month and day inside the placeholder text. Other dates this year
            // show only month and day, and earlier years add the year.
            DateUtils.isToday(selectedDate) -> messageText.value = placeholderText().replaceDate(DateUtils.formatMonthDay(selectedDate.toLocalDateTime(), configurator.monthDayFormat))
            ZonedDateTime.now().year == selectedDate.year -> messageText.value = DateUtils.formatMonthDay(selectedDate.toLocalDateTime(), configurator.monthDayFormat)
            else -> messageText.value = DateUtils.formatMonthDayYear(selectedDate.toLocalDateTime(), configurator.monthDayYearFormat)
        }
    }

    fun setImagePath(uri: Uri? = null) {
        // A null uri clears the photo path of the selected record.
        selectedRecord()?.imgPath = uri?.path
        imageChanged.value = true
        updateSaveEnabled()
    }

    fun selectedRecord(): SymptomRecord? {
        // Throws if selectedIndex is beyond the list. Returns null only when no list is loaded.
        return symptomRecords.value?.get(selectedIndex)
    }

    fun formatSymptomList(symptomList: ArrayList<String>?): String {
        // Joins with commas and "and" before the last item: [A, B, C] gives "A, B and C", [A]
        // gives "A", and an empty or null list gives "".
        return symptomList?.let {
            val size = it.size
            val builder = StringBuilder()
            it.forEachIndexed { index, s ->
                when {
                    index < size - 2 -> builder.append("$s, ")
                    index == size - 2 -> builder.append("$s and ")
                    else -> builder.append(s)
                }
            }

            builder.toString()
        } ?: ""
    }

    fun loadSymptomsForDate(dateString: String) {
        viewModelScope.launch(dispatcher) {

            // A list that is already loaded, for example after the user picked symptoms, is kept
            // rather than overwritten by stored records.
            if (!symptomRecords.value.isNullOrEmpty()) {
                return@launch
            }
            val localRecords = symptomRecordRepository.getSymptomsForDate(dateString)


            if (!localRecords.isNullOrEmpty()) {
                // Position of each symptom in the configured order, used for sorting
                val index = configurator.symptomsRecord?.map { it.symptomConfigId }?.withIndex()?.associate {
                    it.value to it.index
                }
                localRecords.onEach { symptomRecord ->
                    symptomRecord.severityLevels = getSeverityLevels(symptomRecord.symptomConfigId)
                    // Stored records are shown as selected. A record is shown expanded only if it
                    // has a photo.
                    symptomRecord.isItemSelected = true
                    symptomRecord.expanded = symptomRecord.imgPath != null
                    symptomRecord.text = configurator.findSymptomText(symptomRecord.symptomConfigId)
                }.let {
                    it.sortedWith(SymptomOrderComparator(index))
                }.also {
                    symptomRecords.postValue(it)
                }

            } else {
                symptomRecords.postValue(
                    configurator.symptomsRecord?.onEach {
                        it.severityLevels = getSeverityLevels(it.symptomConfigId)
                    }
                )
            }
        }
    }

    fun loadSymptomList() {
        viewModelScope.launch(dispatcher) {
            // The current list is copied into the buffer before it is replaced by the configured
            // list, so earlier selections can be restored.
            symptomRecords.value?.let {
                selectedRecordsBuffer.clear()
                selectedRecordsBuffer.addAll(it)
            }

            symptomRecords.postValue(
                configurator.symptomsRecord?.onEach { symptomRecord ->
                    symptomRecord.severityLevels = getSeverityLevels(symptomRecord.symptomConfigId)
                }
            )
        }
    }

    fun loadSubtitle() {
        subtitleLive.value = configurator.subtitle
    }

    fun updateSaveEnabled() {
        saveEnabled.value = symptomLevelsChanged() || imagesChanged() || dateChanged()
    }

    fun isSelectedDate(dateTime: String): Boolean {
        return selectedDate?.let {
            DateUtils.isSameDayMillis(
                it.toEpochMilli(), DateUtils.parseToEpochMillis(dateTime, DATE_FORMAT)
            )
        } ?: false
    }

    fun dateValidator(): CalendarConstraints.DateValidator {
        // Dates can be picked from five years ago up to now, with the upper bound converted from
        // local time to UTC millis.
        val minDate = ZonedDateTime.now().minusYears(5).toInstant().toEpochMilli()
        return DateUtils.createDateValidator(minDate, DateUtils.toUtcMillis(LocalDateTime.now()))
    }

    /*
     * The screens of the vertical stack (the symptom list, its date picker and the photo viewer)
     * drive the members above through the names below.
     */

    /** Editing an entry opened from the logbook rather than logging a new one. */
    fun logbookFlag(): SingleLiveEvent<Boolean?> = editMode

    /** The screen was opened to log symptoms (the "logSymptom" argument). */
    fun logSymptomFlag(): SingleLiveEvent<Boolean?> = logAllowed

    fun symptomRecords(): SingleLiveEvent<List<SymptomRecord>?> = symptomRecords

    /** The records as they were loaded, which the change checks compare the edited list with. */
    fun symptomRecordsBackup(): ArrayList<SymptomRecord> = selectedRecords

    /** The entry's date as it was opened (or now, for a new entry). */
    fun selectedInstant(): Instant? = selectedDate

    fun setSelectedInstant(instant: Instant?) {
        selectedDate = instant
    }

    /** The date the entry is saved under; the date picker changes it. */
    fun selectedTimestamp(): SingleLiveEvent<Instant> = selectedDateLive

    fun selectedDateChanged(): SingleLiveEvent<Instant> = selectedDateLive

    /** Emits true when symptoms are already logged on a newly picked day. */
    fun deleteEvent(): SingleLiveEvent<Boolean?> = symptomsPresent

    /** Emits the names of the saved symptoms once an entry is saved. */
    fun saveEvent(): SingleLiveEvent<List<String>?> = symptomSummary

    /** The close button of the screen was tapped. */
    val closeEvent = SingleLiveEvent<Unit>()

    fun onCloseClicked() {
        closeEvent.value = Unit
    }

    /** The date picker was used. */
    val dateTapEvent = SingleLiveEvent<Unit>()

    /** The text under the list, saying which symptoms are selected. */
    val alertMessage: SingleLiveEvent<String?> get() = messageLabel

    /** A link in that text leaves the screen for the logbook, as the close button does. */
    fun onAlertLinkClicked() = onCloseClicked()

    val recordText = MutableStateFlow<String?>(null)

    /** The record whose photo is shown or chosen. */
    val symptomRecord: SymptomRecord? get() = selectedRecord()

    fun deleteDialog(): EventDialog? = deleteEntryAlert

    fun dateChangeDialog(): EventDialog? = overwriteAlert

    fun addPhotoDrawable(): Drawable? = arrowDownDrawable

    fun addPhotoMessage(): String = moreButtonTooltip

    fun datePickerDrawable(): Drawable? = arrowUpDrawable

    fun datePickerMessage(): String = datePickerTooltip

    fun tooltipDelay(): Long = datePickerDelayTime

    fun setSelectedPhotoIndex(index: Int) = setSelectedIndex(index)

    fun datePickerSetter(): CalendarConstraints.DateValidator = dateValidator()

    /** First day the picker offers when no day is chosen yet, as "MMM dd yyyy". */
    fun datePickerTitle(): String =
        DateUtils.formatZoned(ZonedDateTime.now().minusYears(5), "MMM dd yyyy")

    fun loadInitialData() = loadSubtitle()

    /** A new entry starts from the configured symptoms; an edited one waits for its date. */
    fun prepareData() {
        if (editMode.value != true) {
            loadSymptomList()
        }
    }

    fun setLogbookMode(isLogbookMode: Boolean) {
        editMode.value = isLogbookMode
    }

    fun setZonedTime(dateTime: ZonedDateTime) = updateSelectedDateLabel(dateTime)

    /** The entry's day as "yyyy-MM-dd": an edited entry loads the symptoms logged on it. */
    fun setDateText(dateString: String) {
        if (editMode.value == true) {
            loadSymptomsForDate(dateString)
        }
    }

    /**
     * A day was picked in the date picker (the picker hands that day's local midnight, in epoch
     * millis): the entry moves to that day and the repository is asked whether symptoms are logged
     * on it already.
     */
    fun onDateSelected(view: View, selectedDateMillis: Long) {
        val day = Instant.ofEpochMilli(selectedDateMillis).atZone(ZoneId.systemDefault()).toLocalDate()
        val selected = day.atStartOfDay(ZoneId.systemDefault())
        dateTapEvent.value = Unit
        selectedDateLive.value = selected.toInstant()
        timestampUpdated.value = true
        updateSelectedDateLabel(selected)
        checkSymptomsForDay(DateUtils.formatZoned(selected, DATE_FORMAT))
    }

    fun hasChanges(): Boolean = saveEnabled.value == true

    /*
     * The flags the list screen's binding follows: save and change are enabled while there are
     * changes, an edited entry shows change and delete instead of save, and the progress bar
     * follows the loading flag.
     */
    val primaryFlag: SingleLiveEvent<Boolean?> get() = saveEnabled
    val enabledFlag: SingleLiveEvent<Boolean?> get() = saveEnabled
    val errorFlag: SingleLiveEvent<Boolean?> get() = editMode
    val loadingFlag: ObservableBoolean get() = loading

    /** The success screen's title: which symptoms were saved (see [updateSymptomsMessage]). */
    val title: SingleLiveEvent<String?> get() = messageLabel

    /** An edited entry's success screen uses the alternate subtitle. */
    fun isAlternateTitle(): Boolean = editMode.value == true

    /** The list shown before the last reload, kept to be restored when a date change is undone. */
    fun pendingSymptoms(): List<SymptomRecord> = selectedRecordsBuffer

    fun resetPending() = selectedRecordsBuffer.clear()

    /** The entry is deleted: its records, and their photos, logged at that time are removed. */
    fun setDecisionTime(createdTimestamp: Instant) = deleteSymptomByTimestamp(createdTimestamp)

    fun saveSymptoms(records: List<SymptomRecord>?) {
        if (records != null && records !== symptomRecords.value) {
            symptomRecords.value = records
        }
        saveSymptoms()
    }

    /**
     * Deletes the photo of the selected record: the image file goes and the record keeps its
     * level without a photo path; the photo screen closes.
     */
    fun deleteSymptomRecord() {
        selectedRecord()?.let { record ->
            imageManager.deleteImage(record.imgPath?.toUri())
            record.imgPath = null
        }
        imageChanged.value = true
        updateSaveEnabled()
        visibilityFlag.value = false
    }
}
