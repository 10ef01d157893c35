/*
 * Saves the user's answer on the duplicate-entry screen by changing the shared doses list and
 * passing it to medicationRepository, inside viewModelScope on the inherited dispatcher. onReady
 * keeps the doses whose positions are listed in selectedDoses and turns off the rest.
 * onDataChanged logs a confirm tap and turns off every dose. populateViews fills the label fields
 * from the configurator.
 */
package com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication

import android.view.View
import androidx.lifecycle.viewModelScope
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM
import kotlinx.coroutines.launch

class ConfirmDuplicateEntryVM(private val configurator: ReviewEntryMedicationConfigurator) :
    BaseConfirmEntryVM(configurator) {
    override fun onReady() {
        viewModelScope.launch(dispatcher) {
            // Selected entries are kept as user-confirmed manual logs, the rest are deactivated.
            doses?.forEachIndexed { doseIndex, dose ->
                val selectedIndex =
                    selectedDoses.find { it.index == doseIndex } != null
                if (selectedIndex) {
                    dose.isSynced = false
                    dose.supportingInformation?.doseLogType =
                        LC3DosageLogType.MANUAL.value
                    dose.supportingInformation?.userConfirmed = true
                } else {
                    dose.isActive = false
                    dose.isSynced = false
                }
            }
            isLoading.postValue(true)
            doses?.let { medicationRepository.saveDosages(it) }
        }
    }

    override fun onDataChanged() {
        baseUtilityProvider.logAnalyticsEvent(
            ScreenType.LOGBOOK_DUPLICATE_ENTRY,
            EventType.TAP_CONFIRM
        )
        viewModelScope.launch(dispatcher) {
            // A null doses list makes this loop run zero times and skips the save below, so only
            // the error flag is posted.
            for (dose in doses ?: listOf()) {
                dose.isActive = false
                dose.isSynced = false
            }
            showError.postValue(true)
            doses?.let { medicationRepository.saveDosages(it) }
        }
    }

    fun populateViews() {
        primaryLabel.postValue(configurator.confirmBody)
        headerText.postValue(configurator.confirmTitle)
        visibility.postValue(View.GONE)
        secondaryLabel.postValue(configurator.confirmButtonText)
    }
}
