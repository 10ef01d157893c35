/*
 * Drives a dose confirmation screen. It loads every dosage the repository returns, groups them by
 * calendar day with the newest day first, and shows that day's doses as indexed entries. onReady
 * confirms the doses whose indices were selected and deactivates the rest. onDataChanged
 * deactivates every dose of that day. Both paths save the day's list and then post a flag that is
 * true when the repository returns an empty list.
 */
package com.priveren.vc.samd.ui.logdose.cai.confirmEntry

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import app.events2.EventDialog
import doseentry.DoseEntryItem
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.enums.CAISuccessType
import com.priveren.vc.common.enums.DosageScheduleTypes
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationConfigurator
import kotlinx.coroutines.launch

class ConfirmEntryVM(private val configurator: ReviewEntryMedicationConfigurator) :
    BaseConfirmEntryVM(configurator) {
    val dialogEvent = SingleLiveEvent<EventDialog>()
    /**
     * Holds the dosage list of the newest day group, posted by showDosageRecords; onReady and
     * onDataChanged change and save this same list.
     */
    private var currentDayDosages = SingleLiveEvent<MutableList<Dosage>?>()
    private val dosageRecords: MediatorLiveData<MutableList<Dosage>> = MediatorLiveData()
    private val headerTitle = configurator.connectedLorriDexFaqBody

    /** invoke for remove entry **/
    override fun onDataChanged() {
        // Analytics Call
        baseUtilityProvider.logAnalyticsEvent(
            ScreenType.LOG_CAI_CONFIRM_SIN,
            EventType.TAP_CONFIRM
        )
        // A null result from getAllDosages posts false, so showError is true only for an empty
        // list.
        viewModelScope.launch(dispatcher) {
            currentDayDosages.value?.forEach {
                it.isActive = false
                it.isSynced = false
            }
            currentDayDosages.value?.let {
                medicationRepository.saveDosages(it)
            }
            showError.postValue(medicationRepository.getAllDosages()?.size == 0)
        }
    }

    /**
     * Updates view model dosage record and UI data
     * @param records list of dosage records
     */
    fun showDosageRecords(records: List<Dosage>) {
        // Sorted newest first; a dosage with a null date sorts after all dated ones.
        val sortedDosages = records.sortedWith(DosageDateComparator())
        val dosageMap = mutableMapOf<String, MutableList<Dosage>>()

        // mutableMapOf keeps insertion order, so the first key is the newest day. For example,
        // doses at 9:00 and 21:00 on one day and one dose the day before give two keys, and the
        // first key holds two doses. A null date is grouped under today's date.
        sortedDosages.forEach { dosage ->
            val date = DateUtils.formatDate(
                dosage.dosageDate ?: DateUtils.nowMillis(),
                "EEEE, MMMM dd, yyyy"
            )
            dosageMap.getOrPut(date) {
                mutableListOf()
            }.add(dosage)
        }
        if (dosageMap.isNotEmpty()) {
            currentDateText.postValue(dosageMap.keys.first())
        }
        val doses = mutableListOf<DoseEntryItem>()
        // On an empty map the key is null, so the lookup yields null, and currentDayDosages and
        // doseList end up null and empty.
        currentDayDosages.postValue(dosageMap[dosageMap.keys.firstOrNull()])

        // Each entry's index is its position in the day list; onReady matches selected doses to
        // dosages by this index.
        dosageMap[dosageMap.keys.firstOrNull()]?.forEachIndexed { index, dosage ->
            val time = dosage.dosageDate?.let { date ->
                DateUtils.formatDate(
                    date,
                    "h:mm a"
                )
            } ?: "0"
            doses.add(
                DoseEntryItem(
                    index,
                    time,
                    conditionName = selectedConditionName
                )
            )
        }
        doseList.postValue(doses)
    }

    fun loadUnconfirmedDosageRecords() {
        viewModelScope.launch(dispatcher) {
            medicationRepository.getAllDosages()?.let { dosages ->
                headerText.postValue(
                    dosages.firstOrNull()?.userMessageFromSdk?.title
                        ?: configurator.passiveDoseConfirmationTitle
                )
                showDosageRecords(dosages)
            }
        }
    }

    /**
     * Only onReady writes this preference, and it only ever writes true.
     */
    fun getSuccessType(): CAISuccessType =
        if (preferenceManager.getBoolean(
                "pref_key_cai_success_saved"
            )
        ) {
            CAISuccessType.CAI_CONFIRM_SUCCESS
        } else {
            CAISuccessType.CAI_REMOVE_SUCCESS
        }

    /** This method initializes the ui and their respective default values */
    fun setInitialValues() {
        hasSelectedDoses.value = false
        primaryLabel.postValue(configurator.passiveDoseConfirmationBody)
        visibility.postValue(View.VISIBLE)
        secondaryLabel.postValue(configurator.confirmButtonText)
        confirmTitle.postValue(configurator.removeAllButtonText)
    }

    fun getCurrentDayDosages() = currentDayDosages

    /** Confirms the selected doses of the current day and deactivates the others */
    override fun onReady() {
        viewModelScope.launch(dispatcher) {
            // A dosage whose position matches any selected index is flagged as user-confirmed and
            // stays active; every other dosage is deactivated. All of them are marked unsynced so
            // they are sent again.
            currentDayDosages.value?.forEachIndexed { index, dosage ->
                var result = false
                selectedDoses.forEach {
                    if (index == it.index) {
                        result = true
                    }
                }
                if (result) {
                    dosage.isSynced = false
                    dosage.supportingInformation?.userConfirmed = true
                } else {
                    dosage.isActive = false
                    dosage.isSynced = false
                }
            }
            currentDayDosages.value?.let {
                medicationRepository.saveDosages(it)
                preferenceManager.putValue(
                    "pref_key_cai_success_saved",
                    true
                )
                // The schedule type is checked at noon of the first dosage's day, or today if that
                // date is null; any result other than ON_SCHEDULE sets the warning card
                // preference.
                val date = it.first().dosageDate
                val dayType = medicationRepository.getDoseScheduleType(
                    date?.let { DateUtils.toNoonMillis(it) } ?: DateUtils.todayNoonMillis(),
                    true
                )
                if (dayType != DosageScheduleTypes.ON_SCHEDULE) {
                    preferenceManager.putValue(
                        "pref_key_show_warning_card",
                        true
                    )
                }
            }
            // isLoading is true only when no dosages remain after saving.
            isLoading.postValue(medicationRepository.getAllDosages()?.size == 0)
        }
    }

    /**
     * emitter method for [navigationEvent]
     */
    fun emitNavigationEvent() {
        // Sends the exit alert through dialogEvent, the same event that getNavigationEvent4
        // returns.
        dialogEvent.value = configurator.exitAppAlert
    }

    /**
     * observable method for [navigationEvent]
     */
    fun getNavigationEvent4(): SingleLiveEvent<EventDialog> = dialogEvent

    /**
     * returns header title
     */
    fun getHeaderTitle(): String = headerTitle

    private class DosageDateComparator : Comparator<Dosage> {
        /**
         * The arguments are passed in reverse to compareValues, which reverses the order.
         * compareValues treats null as the smallest value, so null dates go last.
         */
        override fun compare(first: Dosage?, second: Dosage?): Int {
            return compareValues(second?.dosageDate, first?.dosageDate)
        }
    }

    fun getDosageRecords() = dosageRecords

    /**
     * Observes the repository's dosages into [dosageRecords]
     */
    fun initDataSources() {
        // Removing the source first lets this method run again without addSource rejecting a
        // source that is already registered with a different observer. This holds when the
        // repository returns the same LiveData each time.
        dosageRecords.removeSource(medicationRepository.getDosagesLiveData())
        dosageRecords.addSource(medicationRepository.getDosagesLiveData()) {
            getDosageRecords().value = it?.toMutableList()
        }
    }
}
