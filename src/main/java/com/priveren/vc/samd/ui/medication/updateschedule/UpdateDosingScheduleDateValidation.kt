/*
 * Checks a newly picked next-dose date for the update-schedule screen and routes the outcome to
 * the view model's live data. Picking today while dosages exist, or picking a day that already has
 * a logged dose, raises an alert and ends loading. Otherwise a different day is recorded as the
 * new next-dose date and the start-date field is marked completed, while picking the same day
 * clears the next-dose date.
 */
package com.priveren.vc.samd.ui.medication.updateschedule

import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.extensions.isSameDayMillis
import com.priveren.vc.common.extensions.nowMillis
import com.priveren.digh.ltshared.utlity.toLocalDate
import kotlinx.coroutines.CoroutineScope

/**
 * selectedDate must be in the same milliseconds form as nowMillis, because both values go through
 * the same toLocalDate comparison.
 */
internal class UpdateDosingScheduleDateValidation(
    private val selectedDate: Long,
    private val listOfDosages: List<Dosage>,
    private val viewModel: UpdateDosingScheduleVM,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Branch order matters: the today-with-existing-dosages check wins over the logged-dose check,
     * and only an unlogged different day marks the date as changed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when {
            // Compares calendar days through toLocalDate, so any time on the current day counts as
            // today.
            selectedDate.toLocalDate() == nowMillis().toLocalDate() && listOfDosages.isNotEmpty() -> {

                // Selected date is today and dosages exist: show the date difference alert
                viewModel.programConfigEvent.postValue(viewModel.configurator.dateDifferenceAlert)

                // Disable loading state
                viewModel.loadingState.postValue(false)
            }
            // Suspends for the repository lookup; a logged day is rejected with the infusion
            // alert.
            viewModel.medicationRepository.isDoseLoggedForDay(selectedDate) -> { // Date has dose
                // Show the infusion logged alert
                viewModel.programLoadEvent.postValue(viewModel.configurator.infusionLoggedAlert)

                // Disable loading state
                viewModel.loadingState.postValue(false)
            }
            // Same-day comparison ignores time, so picking another time on the current next-dose
            // day falls through to reset.
            !selectedDate.isSameDayMillis(viewModel.nextDoseDate) -> { // Date differs from the current next dose date

                // Records the user event before updating field state, keeping the stored date
                // aligned with what the form shows.
                viewModel.putUserEvent(UserEventType.KEY_NEXT_DOSE_DATE_UPDATED, selectedDate)
                // These three posts mark the field completed, show the disclaimer text and raise
                // the changed flag for observers of getStartDateChanged.
                viewModel.startDateState.set(EditTextState.COMPLETED)
                viewModel.startDateSuccessLive.postValue(viewModel.disclaimerText)
                viewModel.getStartDateChanged().postValue(true)
            }
            else -> { // Date is the same day as the current next dose date

                // Neither this branch nor the date-changed branch posts to loadingState; only the
                // two alert branches end loading.
                viewModel.clearNextDoseDate()
            }
        }
    }
}
