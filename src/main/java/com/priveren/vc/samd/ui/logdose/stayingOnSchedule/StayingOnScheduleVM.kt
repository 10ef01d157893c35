/*
 * Keeps the staying-on-schedule screen's mode and medication phase, both set in one call to
 * applyScreenState from a screen name and a phase string, while the companion and schedule
 * visibility flags start at false and true.
 */
package com.priveren.vc.samd.ui.logdose.stayingOnSchedule

import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.StayingOnScheduleState
import com.priveren.vc.samd.enums.MedicationPhase

class StayingOnScheduleVM : BaseViewModel() {

    private val state = SingleLiveEvent<StayingOnScheduleState>()
    val companionHidden = SingleLiveEvent<Boolean>().apply {
        postValue(false) // Default value
    }
    val scheduleVisible = SingleLiveEvent<Boolean>().apply {
        postValue(true) // Default value
    }
    private var medicationPhase = SingleLiveEvent<MedicationPhase>()
    /**
     * Nullable, since no phase is stored until applyScreenState has run.
     */
    fun getMedicationPhase(): MedicationPhase? {
        return medicationPhase.value
    }

    fun applyScreenState(screenName: String?, currentMedicationPhaseValue: String) {
        // Any other name, null included, selects COMPANION.
        if (screenName == StayingOnScheduleState.SCHEDULE_IMPORTANCE.type){
            state.value = StayingOnScheduleState.SCHEDULE_IMPORTANCE
        } else {
            state.value = StayingOnScheduleState.COMPANION
        }

        medicationPhase.value = MedicationPhase.fromValue(currentMedicationPhaseValue)
    }
}
