/*
 * Drives the schedule-importance screen: applyScreenType picks importance or companion mode and
 * sets the state and enabled flag, and only importance mode fetches the schedule description from
 * the configurator. Condition text loads separately on a coroutine that reads the stored condition
 * name and asks the configurator for its description.
 */
package com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance

import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.StayingOnScheduleState
import configurator.ScheduleConfigurator
import kotlinx.coroutines.launch
import repository.ConditionsRepository

class ScheduleImportanceVM(
    private val configurator: ScheduleConfigurator,
    private val conditionsRepository: ConditionsRepository
) : BaseViewModel() {
    val state = SingleLiveEvent<StayingOnScheduleState>()
    /**
     * Starts true to match importance mode before applyScreenType runs.
     */
    val importanceEnabled = SingleLiveEvent<Boolean>().apply {
        value = true
    }
    val scheduleDescription = SingleLiveEvent<String>()

    /**
     * Leaves scheduleDescription holding whatever importance mode last set.
     */
    private fun showCompanionState() {
        state.value = StayingOnScheduleState.COMPANION
        importanceEnabled.value = false
    }

    private fun showScheduleImportanceState() {
        state.value = StayingOnScheduleState.SCHEDULE_IMPORTANCE
        importanceEnabled.value = true
        scheduleDescription.value = configurator.getScheduleDescription()
    }

    val currentState get() = state.value

    private val conditionDescription = SingleLiveEvent<String>()

    val getConditionDescription: SingleLiveEvent<String>
        get() = conditionDescription

    fun loadConditionDescription() {
        // Runs on the inherited dispatcher rather than inline, which is why the result is posted
        // with postValue instead of assigned to value.
        viewModelScope.launch(dispatcher) {
            // A missing conditions record or a null name falls back to an empty string.
            val conditionName = conditionsRepository.getConditions()?.conditionName ?: ""
            getConditionDescription.postValue(configurator.getConditionDescription(conditionName))
        }
    }

    fun getScreenTitle() = configurator.getScreenTitle()

    fun applyScreenType(currentScreenTypeValue: String?) {
        if (currentScreenTypeValue == StayingOnScheduleState.SCHEDULE_IMPORTANCE.type){
            showScheduleImportanceState()
        } else {
            showCompanionState()
        }
    }
}
