/*
 * Base view model for a dose-confirmation screen. It loads one day's dosages, turns them into
 * display rows and exposes screen state as live events. loadDosagesForDate runs in a coroutine,
 * sets doses, and then posts the date text, the title and the row list, in that order. The
 * selectedDoses setter keeps hasSelectedDoses in step with the selection, and onReady and
 * onDataChanged are empty hooks that subclasses can override.
 */
package com.priveren.vc.samd.ui.logdose.cai.confirmEntry

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationConfigurator
import doseentry.DoseEntryItem
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent

open class BaseConfirmEntryVM(private val configurator: ReviewEntryMedicationConfigurator) : BaseViewModel() {
    val doseList: MutableLiveData<List<DoseEntryItem>> = MutableLiveData()
    var doses: List<Dosage>? = null
    /**
     * Only reassigning the list runs this setter, so adding to or removing from it in place leaves
     * hasSelectedDoses unchanged.
     */
    var selectedDoses: MutableList<DoseEntryItem> = mutableListOf()
        set(value) {
            field = value
            val isAnySelected = field.isNotEmpty()
            hasSelectedDoses.value = isAnySelected
        }
    var pendingDoseId: String? = null

    val headerText: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * The GONE value is posted, so observers see it only once the main thread handles the post.
     */
    val visibility: SingleLiveEvent<Int> = SingleLiveEvent<Int>().apply { postValue(View.GONE) }
    val primaryLabel: SingleLiveEvent<String> = SingleLiveEvent()
    val secondaryLabel: SingleLiveEvent<String> = SingleLiveEvent()
    val hasSelectedDoses: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>().apply { value = false }
    val confirmTitle = SingleLiveEvent<String>()
    val currentDateText = SingleLiveEvent<String>()
    val isLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val showError: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val dateFormat = configurator.dateFormat

    open fun onReady(){

    }

    open fun onDataChanged(){

    }


    /**
     * Values are sent with postValue because this body runs on the coroutine's dispatcher rather
     * than necessarily on the main thread.
     */
    fun loadDosagesForDate(currentDate: Long) {
        viewModelScope.launch(dispatcher) {
            currentDateText.postValue(DateUtils.formatMillis(currentDate, dateFormat))
            // The repository is queried with the end-of-day time that DateUtils derives from
            // currentDate, not with currentDate itself.
            val endMillis = DateUtils.endOfDayMillis(currentDate)
            doses = medicationRepository.getDosagesForDay(endMillis)
            confirmTitle.postValue(configurator.removeAllButtonText)
            val items = mutableListOf<DoseEntryItem>()
            // When the repository returns null, an empty row list is still posted.
            doses?.let {
                // Each row's index is its position in doses, which links a row back to doses[i].
                for ((i, d) in it.withIndex()) {
                    // Doses logged by the auto-injector get their own status label
                    var label = configurator.manuallyLoggedLabel
                    if (d.supportingInformation?.doseLogType == LC3DosageLogType.AUTO_INJECTOR.value) {
                        label = configurator.autoLoggedLabel
                    }
                    items.add(
                        DoseEntryItem(
                            index = i,
                            timeText = d.dosageDate?.let { millis -> DateUtils.formatMillis(millis, "h:mm a") } ?: "0",
                            statusText = label
                        )
                    )
                }
            }
            doseList.postValue(items)
        }
    }


    /**
     * This is empty when no selected_condition preference is found.
     */
    val selectedConditionName: String
        get() {
            val selectedCondition = getPreferenceValue("selected_condition")
            return selectedCondition?.let { configurator.getConditionName(it) } ?: ""
        }

}
