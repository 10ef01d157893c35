/*
 * Holds the state, text and icons for a symptom baseline screen, all read from the configurator
 * when the view model is built. Taps reach the screen through clickEvents as SymptomBaselineEvent
 * objects, and analytics and formatted message strings go out on their own single-event streams.
 * fetchBaselineSymptoms loads records in a coroutine and fills baselineRecords,
 * hasBaselineRecords, the offset and the timestamp. checkBaseLineEditWindow sets isEditWindowOpen
 * from the last sync date. onSymptomSelected must run before postAnalytics, because postAnalytics
 * uses the name that onSymptomSelected stores.
 */
package com.priveren.vc.nonsamd.ui.symptombaseline

import android.graphics.drawable.Drawable
import analytics.ActionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import app.events2.EventDialog
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.ImageAssetManager
import kotlinx.coroutines.launch

class SymptomBaselineVM(
    private val configurator: SymptomBaselineConfigurator,
    imageAssetManager: ImageAssetManager
) : BaseViewModel() {

    /**
     * Compose state, so the UI recomposes when records arrive; nothing in this class sets it back
     * to false.
     */
    var hasBaselineRecords by mutableStateOf(false)

    /**
     * Null until fetchBaselineSymptoms gets a non-null result; createCopyList reads it.
     */
    var baselineRecords: List<SymptomRecord>? = null
    var timeZoneOffsetMinutes = 0
    /**
     * Written with postValue because it is set inside the dispatcher coroutine, whichever thread
     * that runs on.
     */
    val createdTimestamp = MutableLiveData<String>()
    private val startIcon: Drawable = imageAssetManager.getDrawable(configurator.navBackIcon)
    private val endIcon: Drawable = imageAssetManager.getDrawable(configurator.infoIcon)
    val title = configurator.getTitle()
    val description = configurator.getInfoCardTitle()
    private val items = configurator.getBaselineInformationItems()
    private val baselineValidityLimit = configurator.getBaselineValidityLimit()
    private val baselineValidityInterval = configurator.getBaselineValidityInterval()
    val editItems = configurator.getDescription()
    val editBaselineDescription = configurator.getInfoCardDescription()
    val currentBaseline = configurator.getContinueButtonText()
    val symptomBaselineUpdated = configurator.getConfirmButtonText()
    val symptomBaselineAdded = configurator.getDoneButtonText()
    val symptomBaselineSave = configurator.getSaveEntryTitle()
    val symptomBaselineDelete = configurator.getSaveEntryBody()

    private val clickEvents = SingleLiveEvent<SymptomBaselineEvent>()
    /**
     * Starts at null; postAnalyticsEvent replaces it with a non-null ActionEvent.
     */
    val analyticsEvents = SingleLiveEvent<ActionEvent?>().apply { value = null }

    val messageEvents: SingleLiveEvent<String> = SingleLiveEvent()

    private var symptomName: String? = null

    fun getStartIcon(): Drawable = startIcon

    fun getEndIcon(): Drawable = endIcon

    fun getClickEvents(): SingleLiveEvent<SymptomBaselineEvent> = clickEvents

    fun getItems() = items

    /**
     * Gives an empty string when the configurator finds no level that matches the record.
     */
    fun getItemTitle(symptomRecord: SymptomRecord): String {
        val symptomLevel = configurator.findMatchingLevel(symptomRecord)
        return symptomLevel?.logbookDisplay ?: ""
    }

    fun getItemSubtitle(configId: String): String {
       return configurator.getSymptomName(configId)
    }

    val isEditWindowOpen: MutableState<Boolean> = mutableStateOf(false)

    fun checkBaseLineEditWindow() {
        viewModelScope.launch(dispatcher) {
            val lastSyncInstant = symptomRepository.getLastSyncTimestamp()
            // The last sync instant is cut to its start-of-day millis; a missing timestamp becomes
            // 0, which keeps the window closed.
            val lastSyncMillis = lastSyncInstant?.let { instant ->
                DateUtils.startOfDayMillis(instant.toEpochMilli())
            } ?: 0L
            val baselineValidityLimit = configurator.getBaselineValidityLimit()
            // Open only when a timestamp exists and at least the configured number of days has passed
            isEditWindowOpen.value =
                lastSyncMillis > 0L && DateUtils.daysSince(lastSyncMillis) >= baselineValidityLimit
        }
    }

    /**
     * Builds a new list of record.copy() results, so changes to the list leave baselineRecords
     * alone; it is empty while no records are loaded.
     */
    fun createCopyList(): ArrayList<SymptomRecord> {
        val copiedList = ArrayList<SymptomRecord>()
        baselineRecords?.forEach { record ->
            copiedList.add(record.copy())
        }
        return copiedList
    }

    fun fetchBaselineSymptoms() {
        viewModelScope.launch(dispatcher) {
            // A null result changes nothing; an empty list replaces baselineRecords but leaves the
            // flag, offset and timestamp as they were.
            symptomRepository.getSymptomsToUpload()?.let { records ->
                baselineRecords = records
                if (records.isNotEmpty()) {
                    hasBaselineRecords = true
                    // The offset and timestamp come only from the first record in the list.
                    timeZoneOffsetMinutes = records.first().createdTimeZoneOffsetMinutes
                    createdTimestamp.postValue(records.first().createdTimestamp.toString())
                }
            }
        }
    }

    fun getSymptomConfig(): EventDialog? {
        return configurator.getEditBaselineAlert()
    }

    fun postAnalyticsEvent(eventType: EventType) {
        analyticsEvents.value = ActionEvent(
            screenType = ScreenType.SYMPTOM_BASELINE,
            eventType = eventType
        )
    }

    fun onClickEvents(onClickEvents: SymptomBaselineEvent) {
        clickEvents.value = onClickEvents
    }

    private val actionItem = configurator.getSummaryTitle()

    fun getActionItem(): String? = actionItem

    fun onSymptomSelected(symptomId: String?) {
        // An unknown or null id gives a null name, which also clears the stored name.
        val symptomName = getSymptomDisplayName(symptomId)
        this.symptomName = symptomName
        if (symptomName != null) {
            // The value of TAP_ACTION serves as the format pattern for the name, and the message
            // is the screen value, then "_", then that text.
            val formattedName = String.format(EventType.TAP_ACTION.value, symptomName)
            messageEvents.value = ScreenType.SYMPTOM_BASELINE.value + "_" + formattedName
        }
    }

    /**
     * Posts nothing unless onSymptomSelected has stored a name.
     */
    fun postAnalytics(event: String) {
        val symptomName = symptomName
        if (symptomName != null) {
            val formatted = String.format(ScreenType.EDIT_SYMPTOM_BASELINE.value, symptomName)
            // EDIT_SYMPTOM_BASELINE's value is the format pattern; the event text is added to the
            // end unchanged.
            messageEvents.value = formatted + event
        }
    }

    private fun getSymptomDisplayName(symptomId: String?): String? {
        val config = configurator.getSymptomConfigList()
        // Matches on the config id; a null config list or no match returns null.
        val symptomConfigItem = config?.find { it.id == symptomId }
        return symptomConfigItem?.text
    }

}
