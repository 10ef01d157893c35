/*
 * Holds the state for editing one saved logbook entry across a symptom carousel.
 * fetchSymptomListFromDB loads the entry's records for a date twice: once into liveRecords as the
 * stored baseline and once into records as the working copy. Quantity and photo edits land in
 * selectedQuantity and imagePathLive. updateChangedFlag and updateChangedState compare them
 * against the working record chosen by selectedRecord, and applyScreenItems writes them into a
 * screen item and into records. saveSymptoms hands the whole working list to the repository at the
 * selected date, and deleteSymptomByTimestamp removes the entry's photos and rows, then may
 * schedule notifications.
 */
package com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import app.events2.EventDialog
import app.symptoms.SymptomRepository
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.formatMonthDay
import com.priveren.vc.common.extensions.formatMonthDayYear
import com.priveren.vc.common.extensions.isToday
import com.priveren.vc.common.extensions.minusDaysMillis
import com.priveren.vc.common.extensions.replaceDate
import com.priveren.vc.common.extensions.timezoneOffsetMinutes
import com.priveren.vc.nonsamd.ui.imageviewer.ImageManager
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator
import mirinor.CarouselSymptomsScreenItems
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZonedDateTime

/**
 * The configurators supply all screen text and items; the plain vals below are read from them once
 * at construction, while getter-backed members such as imageConfig ask again on every read.
 */
class UpdateCarouselSymptomsVM(
    private val symptomRecordRepository: SymptomRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val symptomConfigurator: MySymptomConfigurator,
    private val carouselSymptomsConfigurator: CarouselSymptomsConfigurator,
    private val imageManager: ImageManager,
    private val updateCarouselSymptomsConfigurator: UpdateCarouselSymptomsConfigurator,
) : BaseViewModel() {

    /**
     * Holds a copy of the selection taken by updateChangedFlag, and applyScreenItems clears it to
     * null. The explicit accessors near the end of the class read and write the same field.
     */
    var savedQuantity: Int? = null

    /**
     * Stored baseline of the entry, sorted with SymptomOrderComparator. It supplies the stored
     * quantity to updateChangedState and the createdTimestamp that buildRecordForConfig gives new
     * working records.
     */
    var liveRecords = MutableLiveData<List<SymptomRecord>>()
        private set

    val reviewMessage = MutableLiveData<String>()

    /**
     * Its symptomConfigId picks the record and screen items that the no-argument lookups return.
     * With no value set, those lookups compare config ids against null.
     */
    var selectedRecord = MutableLiveData<SymptomRecord>()
        private set

    init {
        // Every viewModelScope.launch in this class passes dispatcher, so this makes all three
        // background jobs run on the injected ioDispatcher.
        dispatcher = ioDispatcher
    }

    val saveTitle = updateCarouselSymptomsConfigurator.getUpdateEntrySuccessTitle()
    val headerLabel = updateCarouselSymptomsConfigurator.getUpdateEntryTitle()
    val deleteTitle = updateCarouselSymptomsConfigurator.getDeleteEntryTitle()
    val bannerText = updateCarouselSymptomsConfigurator.getUpdateEntryEdited()
    val subtitle = updateCarouselSymptomsConfigurator.getUpdateEntrySubtitle()
    val tipsKey = updateCarouselSymptomsConfigurator.getTipsKey()
    val cancelTitle = updateCarouselSymptomsConfigurator.getUpdateEntryButtonSecondary()
    val deleteLabel = updateCarouselSymptomsConfigurator.getDeleteEntrySubtitle()
    val optionalLabel = updateCarouselSymptomsConfigurator.getOptionalLabel()
    val iconLive = updateCarouselSymptomsConfigurator.getIcon()
    val saveLabel = updateCarouselSymptomsConfigurator.getUpdateEntryButtonUpdate()
    val photoTipsText = updateCarouselSymptomsConfigurator.getPhotoTipsText()
    val summary = symptomConfigurator.actionSheetMessage
    val imageConfig
        get() = symptomConfigurator.deletePhotoAlert

    var pageIndex = 0
        private set

    /**
     * Starts at the moment of construction; saveSymptoms also falls back to the current instant if
     * the value is ever null.
     */
    var selectedDate = SingleLiveEvent<Instant>().apply { value = Instant.now() }
        private set
    val imagePathLive = MutableLiveData<String>()

    val screenItems = carouselSymptomsConfigurator.getScreenItems()
    /**
     * Working copy that edits are written into and that saveSymptoms sends. fetchSymptomListFromDB
     * replaces the whole list, so a reference taken before a fetch no longer follows later edits.
     */
    var records = mutableListOf<SymptomRecord>()

    val initialQuantity = MutableLiveData<Int>(0)

    var summaryText = MutableLiveData<String>()
        private set
    private val defaultText = MutableLiveData<String>("")
    private var _isSaveEnabled = SingleLiveEvent<Boolean>()

    var saved = SingleLiveEvent<Boolean>()
        private set
    var selectedQuantity = MutableLiveData<Int>(0)
        private set
    val lastQuantity = MutableLiveData<Int>(0)
    val isChanged = MutableLiveData<Boolean>(false)
    var savedSuccess = SingleLiveEvent<Boolean>()
        private set

    // True when the selected date is not today.
    private var isShortDate: Boolean = false

    fun getSelectedRecords(): List<SymptomRecord> {
        return records.filter { it.symptomConfigId == selectedRecord.value?.symptomConfigId }
    }

    fun getTitleText(): String? {
        return updateCarouselSymptomsConfigurator.getUpdateEntryTitle()
    }

    fun isPhotoTipsDisplayed(): Boolean {
        return preferenceManager.getBoolean("pref_key_is_photo_tips_displayed")
    }

    fun getSaveEnabledLive() = _isSaveEnabled

    fun setSelectedQuantity(selectedQuantity: Int) {
        this.selectedQuantity.value = selectedQuantity
    }

    /**
     * Reports unchanged in two cases, otherwise changed. Case one: the working record has no
     * quantity, the stored record for this screen item has one equal to the selection, and the
     * photo matches. Case two: the working record's quantity equals the selection and the photo
     * matches. For example, working 3 and selection 3 with the same photo gives false; selection 5
     * gives true. The local savedQuantity shadows the property, and postValue makes the update
     * reach observers later.
     */
    fun updateChangedState(
        selectedQuantity: Int,
        screenItems: CarouselSymptomsScreenItems,
    ) {
        val savedRecord = findRecordById()

        val liveRecord = liveRecords.value?.find { it.symptomConfigId == screenItems.symptomConfigId }
        val liveQuantity = liveRecord?.symptomValueQuantity
        val savedQuantity = savedRecord?.symptomValueQuantity
        // The stored record is looked up by the screen item's id, but the working record by
        // selectedRecord, so both must point at the same symptom for this test to be meaningful.
        if (liveQuantity != null && selectedQuantity == liveQuantity.toInt() && savedQuantity == null && imagePathLive.value == savedRecord?.imgPath) {
            isChanged.postValue(false)
            return
        } else if (savedQuantity != null && selectedQuantity == savedQuantity.toInt() && imagePathLive.value == savedRecord.imgPath) {
            isChanged.postValue(false)
            return
        }
        isChanged.postValue(true)
    }

    fun markPhotoTipsDisplayed() {
        preferenceManager.putValue("pref_key_is_photo_tips_displayed", true)
    }

    /**
     * Copies the current edit into the screen item, then into the working list. It either adds a
     * new record for the symptom or overwrites the quantity and photo of every matching record in
     * place.
     */
    fun applyScreenItems(symptomsScreenItems: CarouselSymptomsScreenItems) {
        savedQuantity = null
        symptomsScreenItems.isSliderValueSelected = isChanged.value
        symptomsScreenItems.selectedSliderValue = selectedQuantity.value
        symptomsScreenItems.imagePath = imagePathLive.value
        val isCreated =
            records.filter { it.symptomConfigId == symptomsScreenItems.symptomConfigId }.isEmpty()

        if (isCreated) {
            // buildRecordForConfig gives null when the stored baseline lacks this symptom, and
            // then nothing is added.
            buildRecordForConfig(symptomsScreenItems.symptomConfigId)?.let { records.add(it) }
        } else {
            records.forEach {
                if (it.symptomConfigId == symptomsScreenItems.symptomConfigId) {
                    val quantity = symptomsScreenItems.selectedSliderValue
                    // A selection of 4 is stored as 4.0f; a null selection clears the stored
                    // quantity.
                    it.symptomValueQuantity = quantity?.toFloat()
                    it.imgPath = symptomsScreenItems.imagePath
                }
            }
        }


    }

    /**
     * The loading flag brackets the background save. saved is posted true after either repository
     * outcome; only the two follow-up calls depend on the result.
     */
    fun saveSymptoms() {
        loading.set(true)

        viewModelScope.launch(dispatcher) {
            val timeToLog = this@UpdateCarouselSymptomsVM.selectedDate.value ?: Instant.now()
            val selectedDateVal = this@UpdateCarouselSymptomsVM.selectedDate.value ?: Instant.now()
            // The offset is derived from the same selected instant as the log time, so the two
            // stay consistent.
            val selectedTimezoneOffsetMinutes =
                selectedDateVal.timezoneOffsetMinutes

            var isSavedSuccess = symptomRecordRepository.shouldLogSymptomsAtTime(
                records,
                timeToLog,
                selectedTimezoneOffsetMinutes,
                false
            )

            if (isSavedSuccess) {
                checkIfPrimaryDevice()
                initiateSync()
            }
            loading.set(false)
            saved.postValue(true)
        }

    }

    /**
     * Lists compare element by element in order. records and liveRecords are sorted by different
     * comparators, so the result also depends on both orderings agreeing.
     */
    val isUnchanged: Boolean
        get() = records == liveRecords.value

    fun findRecord(symptomRecord: SymptomRecord): SymptomRecord? {
        return records.find { it.symptomConfigId == symptomRecord.symptomConfigId }
    }

    /**
     * Photos are deleted first, then the repository deletes the rows. If no record at all remains,
     * the logbook report notification is scheduled. Flare reminders are rescheduled when the
     * deleted day matches a reminder's base day. Sync is then started and savedSuccess is posted.
     */
    fun deleteSymptomByTimestamp(createdTimestamp: Instant) {
        viewModelScope.launch(dispatcher) {
            val record = symptomRecordRepository.getSymptomRecordsByTimestamp(createdTimestamp)
            // Image paths are read from the rows before the next step deletes them; reversing the
            // order would lose the paths. Only rows whose timestamp matches exactly are used.
            record?.filter { it.createdTimestamp == createdTimestamp }?.forEach {
                imageManager.deleteImage(it.imgPath?.let { imagePath -> imagePath.toUri() })
            }
            symptomRecordRepository.deleteSymptomsLoggedAt(createdTimestamp)
            val remainingRecords = symptomRecordRepository.getSymptomRecords()
            if (remainingRecords.isNullOrEmpty()) {
                baseUtilityProvider.scheduleNotificationIntent(
                    notificationType = EventLogged.HCP_LOGBOOK_REPORT
                )
            }
            val selectDate = DateUtils.formatDate(createdTimestamp.toEpochMilli(), "MMMM d, yyyy")
            // Each first-flare reminder's trigger time is moved back with minusDaysMillis(11),
            // each second one with minusDaysMillis(31), and the result is formatted in the same
            // pattern as selectDate.
            val notificationData =
                appSettingsRepo.getAllAlarmSettings().filter {
                    listOf(
                        EventLogged.FIRST_LOG_FLARE_REMINDER.value,
                        EventLogged.SECOND_LOG_FLARE_REMINDER.value
                    ).contains(it.notificationType)
                }.map {
                    if (it.notificationType == EventLogged.FIRST_LOG_FLARE_REMINDER.value) DateUtils.formatDate(
                        it.triggerTime.minusDaysMillis(11), "MMMM d, yyyy"
                    )
                    else DateUtils.formatDate(it.triggerTime.minusDaysMillis(31), "MMMM d, yyyy")
                }
            // The comparison is between formatted strings, so only the calendar day counts, not
            // the time of day.
            if (notificationData.contains(selectDate)) {
                scheduleFlareReminders()
            }
            initiateSync()
            savedSuccess.postValue(true)
        }
    }

    /**
     * Posts nothing when the symptom id has no matching item. postValue lets this be called from
     * any thread.
     */
    fun publishReviewMessage(symptomId: String?) {
        val symptomName = findSymptomName(symptomId)
        symptomName ?: return
        reviewMessage.postValue(
            String.format(ScreenType.REVIEW_SYMPTOM_CAROUSEL_UPDATE.value, symptomName)
        )
    }

    /**
     * Builds a map from config id to its position in the configurator's list; ids [a, b, c] give
     * {a=0, b=1, c=2}. For a repeated id the last index wins. If the list is null, both
     * comparators receive null.
     */
    fun fetchSymptomListFromDB(dateTime: String) {
        loading.set(true)

        viewModelScope.launch(dispatcher) {
            val symptomConfigOrder =
                symptomConfigurator.symptomsRecord?.map { it.symptomConfigId }
                    ?.withIndex()?.associate { it.value to it.index }

            val symptomRecords =
                symptomRecordRepository.getSymptomsForDate(dateTime)
                    ?.sortedWith(SymptomOrderComparator<SymptomRecord>(symptomConfigOrder))
            // postValue delivers later, so for a short time liveRecords may still hold the
            // previous list while records already holds the new one.
            liveRecords.postValue(symptomRecords ?: emptyList())

            // A second query fills the working list, sorted with SymptomOrderComparatorAlt rather
            // than the comparator used for liveRecords.
            records =
                (symptomRecordRepository.getSymptomsForDate(dateTime)
                    ?.sortedWith(SymptomOrderComparatorAlt<SymptomRecord>(symptomConfigOrder))
                    ?.toMutableList() ?: mutableListOf())

            loading.set(false)
        }

    }

    /**
     * Reuses the stored record's createdTimestamp so the new record belongs to the same entry, and
     * derives its offset from that timestamp.
     */
    private fun buildRecordForConfig(configId: String): SymptomRecord? {
        val createdAt = liveRecords.value?.find { it.symptomConfigId == configId }?.createdTimestamp
            ?: return null
        return SymptomRecord(
            symptomConfigId = configId,
            createdTimestamp = createdAt,
            symptomValueQuantity = selectedQuantity.value?.toFloat(),
            symptomLoggedCardTitle = messageText.value,
            imgPath = imagePathLive.value,
            createdTimeZoneOffsetMinutes = createdAt.timezoneOffsetMinutes
        )
    }

    /**
     * Gives null when the filtered list is null or has no item with this id.
     */
    private fun findSymptomName(symptomId: String?): String? {
        return carouselSymptomsConfigurator.getFilteredSymptomItems()
            ?.find { it.id == symptomId }
            ?.text
    }

    /**
     * Same lookup and format as publishReviewMessage, but returns the text instead of posting it.
     */
    fun formatReviewMessage(symptomId: String?): String? {
        val symptomName = findSymptomName(symptomId)

        symptomName ?: return null
        return String.format(
            ScreenType.REVIEW_SYMPTOM_CAROUSEL_UPDATE.value,

            symptomName
        )
    }

    fun formatTapAction(symptomId: String?): String? {
        val symptomName = findSymptomName(symptomId)

        symptomName ?: return null
        return String.format(EventType.TAP_ACTION.value, symptomName)
    }

    /**
     * Also true when no working record exists for that config id.
     */
    fun isRecordModified(symptomRecord: SymptomRecord): Boolean {
        return symptomRecord != findRecordById(symptomRecord.symptomConfigId)
    }

    fun getSuccessMessage(isDeleteEntrySuccessScreen: Boolean): String? {
        return updateCarouselSymptomsConfigurator.getSuccessButtonPrimary(isDeleteEntrySuccessScreen)
    }

    fun findStatement(symptomConfigId: String): String? {
        return symptomConfigurator.findSymptomText(symptomConfigId)
    }

    /**
     * Sets isShortDate, which switches titles and subtitles to their historical variants, and
     * fills messageText and errorMessage with the date. Today's label is the configurator text
     * with replaceDate applied. Other dates use month and day within the current year, and month,
     * day and year otherwise. setValue requires the main thread.
     */
    fun updateDateLabels(selectedDate: ZonedDateTime) {
        if (selectedDate.isToday) {
            isShortDate = false

            messageText.value = getSelectedSymptomName().replaceDate(
                selectedDate.toLocalDateTime().formatMonthDay(
                    carouselSymptomsConfigurator.getMonthDayFormat()
                ),
            )
            errorMessage.setValue(
                selectedDate.toLocalDateTime().formatMonthDay(
                    carouselSymptomsConfigurator.getMonthDayFormat()
                )
            )
        } else {
            isShortDate = true

            val morning = ZonedDateTime.now()
            // Only the year is compared, so a late-December date viewed in January already gets
            // the year-inclusive format.
            if (morning.year == selectedDate.year) {
                messageText.value = selectedDate.toLocalDateTime().formatMonthDay(
                    carouselSymptomsConfigurator.getMonthDayFormat()
                )
                errorMessage.setValue(
                    selectedDate.toLocalDateTime().formatMonthDay(
                        carouselSymptomsConfigurator.getMonthDayFormat()
                    )
                )
            } else {
                messageText.value = selectedDate.toLocalDateTime().formatMonthDayYear(
                    carouselSymptomsConfigurator.getMonthDayYearFormat()
                )
                errorMessage.setValue(
                    selectedDate.toLocalDateTime().formatMonthDayYear(
                        carouselSymptomsConfigurator.getMonthDayYearFormat()
                    )
                )
            }
        }
    }

    fun setImagePath(uri: Uri? = null) {
        // Stores only the Uri's path; calling it with no argument clears the photo. The change
        // flag is then recomputed.
        imagePathLive.value = uri?.path
        updateChangedFlag()
    }

    fun getImagePathFor(symptomRecord: SymptomRecord): String? {
        return findRecordById(symptomRecord.symptomConfigId)?.imgPath
    }

    /**
     * Changed when the photo differs or the selection differs from the working quantity truncated
     * to an Int. A stored 2.7f becomes 2, so a selection of 2 counts as equal. With no working
     * record, the initial selection of 0 already counts as a change.
     */
    fun updateChangedFlag() {
        savedQuantity = selectedQuantity.value

        val record = findRecordById()
        isChanged.value = (imagePathLive.value !=
                (record?.imgPath
                ))  || (savedQuantity !=
                (record?.symptomValueQuantity?.toInt()
                ))
    }

    /**
     * An explicit id takes precedence over the selected record's id.
     */
    fun findRecordById(id: String? = null): SymptomRecord? {
        return records.find { it.symptomConfigId == (id ?: selectedRecord.value?.symptomConfigId) }
    }

    fun getSelectedScreenItems(): List<CarouselSymptomsScreenItems> {
        return screenItems.filter { it.symptomConfigId == selectedRecord.value?.symptomConfigId }
    }

    // Past-date text is shown when the selected date is not today.
    fun getSymptomTitle(currentSymptom: CarouselSymptomsScreenItems): String? {
        // Until updateDateLabels runs, isShortDate stays false and the today texts are used.
        return if (isShortDate) currentSymptom.historicalTitle else currentSymptom.todayTitle
    }

    fun getSymptomSubtitle(currentSymptom: CarouselSymptomsScreenItems): String? {
        return if (isShortDate) currentSymptom.historicalSubtitle else currentSymptom.todaySubtitle
    }

    fun getSelectedSymptomName(): String {
        // Falls back to an empty string when the configurator has no text.
        return carouselSymptomsConfigurator.getTodayDate() ?: ""
    }

    fun getScaleItems(scaleType: String) =
        carouselSymptomsConfigurator.getScaleLevels(scaleType)


    // Date pattern of the logbook entry that fetchSymptomListFromDB matches records on.
    val dateFormatPattern = "yyyy-MM-dd"

    // Asked before leaving with unsaved edits.
    val bannerTextLive: EventDialog?
        get() = updateCarouselSymptomsConfigurator.getExitUpdateEntryAlert()

    // Asked before every symptom of the entry is deleted.
    val deleteEntryDialog: EventDialog?
        get() = updateCarouselSymptomsConfigurator.getDeleteEntryAlert()

    fun getSymptomTrackingName(symptomId: String?): String? = findSymptomName(symptomId)

    /** Keeps the selected symptom's item in step with the edits before the photo preview opens. */
    fun onViewPhoto() {
        // Only the first screen item for the selected symptom is updated; when there is none,
        // nothing happens.
        getSelectedScreenItems().firstOrNull()?.apply {
            imagePath = imagePathLive.value
            selectedSliderValue = selectedQuantity.value
            isSliderValueSelected = isChanged.value
        }
    }

    // The members under the names the update screen reads them by.
    val textLive: MutableLiveData<String> get() = summaryText

    val selectedDateLive: SingleLiveEvent<Instant> get() = selectedDate

    val changedLive: MutableLiveData<Boolean> get() = isChanged

    val selectedRecordLive: MutableLiveData<SymptomRecord> get() = selectedRecord

    val selectedQuantityLive: MutableLiveData<Int> get() = selectedQuantity

    val reviewMessageLive: MutableLiveData<String> get() = reviewMessage

    /** Posted once the edited entry is saved. */
    val updateSuccessLive: SingleLiveEvent<Boolean> get() = saved

    /** Posted once the entry's symptoms are deleted. */
    val deleteSuccessLive: SingleLiveEvent<Boolean> get() = savedSuccess

    /**
     * Recomputes the filter on every read, so it follows changes to selectedRecord.
     */
    val carouselScreenItems: List<CarouselSymptomsScreenItems> get() = getSelectedScreenItems()

    /**
     * Renamed on the JVM because Kotlin already generates getSelectedRecords() for the function
     * above, and the two signatures would clash.
     */
    @get:JvmName("getSelectedRecordList")
    val selectedRecords: List<SymptomRecord> get() = getSelectedRecords()

    fun updateImagePath(uri: Uri?) = setImagePath(uri)

    /** The editable record of the open symptom. */
    fun currentRecord(): SymptomRecord? = findRecordById()

    @JvmName("getSavedQuantityValue")
    fun getSavedQuantity(): Int? = savedQuantity

    @JvmName("setSavedQuantityValue")
    fun setSavedQuantity(quantity: Int?) {
        savedQuantity = quantity
    }

    fun getCurrentTitle(currentSymptom: CarouselSymptomsScreenItems): String? = getSymptomTitle(currentSymptom)

    fun getCurrentSubtitle(currentSymptom: CarouselSymptomsScreenItems): String? = getSymptomSubtitle(currentSymptom)

    @JvmName("getSubtitleText")
    fun getSubtitle(): String = subtitle

    /**
     * The isUnchanged property's getter already uses this JVM name, hence the rename.
     */
    @JvmName("isUnchangedNow")
    fun isUnchanged(): Boolean = isUnchanged

    /** The answer to the delete-photo dialog: the open symptom's photo is cleared. */
    fun resetState() = setImagePath()

    @JvmName("getDeleteTitleText")
    fun getDeleteTitle(): String = deleteTitle

    fun getDeleteSubtitle(): String = deleteLabel

    @JvmName("getSaveTitleText")
    fun getSaveTitle(): String = saveTitle
}
