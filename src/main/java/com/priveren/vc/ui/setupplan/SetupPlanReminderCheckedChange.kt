/*
 * Keeps the view model's reminder selection in step with one checkbox. The shared state is the
 * view model's reminderTypes collection and its reminderOptionsLive flag, which every row's
 * handler changes. The flag stays true for as long as at least one type remains selected.
 */
package com.priveren.vc.ui.setupplan

import androidx.compose.runtime.MutableState

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.samd.enums.InfusionReminderType
import model.CheckBoxModel

/**
 * Handles user selection changes for a checkbox-based reminder option.
 *
 * When the user toggles the checkbox:
 * - Updates the checked state UI.
 * - Adds or removes the reminder type from the active selection list.
 * - Updates the enabled state for the reminder options.
 * - Triggers analytics events based on which reminder option was selected.
 *
 * @param checkedState Mutable state controlling the UI checkbox state.
 * @param activity The parent [SetupPlanAndPhasesActivity] used to access the view model and analytics.
 * @param item The selectable reminder item model containing its id.
 */
internal class SetupPlanReminderCheckedChange(
    private val checkedState: MutableState<Boolean>,
    private val activity: SetupPlanAndPhasesActivity,
    private val item: CheckBoxModel,
) : (Boolean) -> Unit {

    /**
     * The checkbox state is written first so the UI reflects the tap even if the later analytics
     * call throws.
     */
    override fun invoke(newCheckedState: Boolean) {
        checkedState.value = newCheckedState

        if (newCheckedState) {
            activity.activityViewModel.reminderTypes.add(item.id)
            // This is written on every check, even when the options are already enabled.
            activity.activityViewModel.reminderOptionsLive.value = true
        } else {
            // For example, with A and B selected, unchecking A leaves only B and the options stay
            // enabled; unchecking B then empties the collection and disables them.
            activity.activityViewModel.reminderTypes.remove(item.id)
            // Options are disabled only once the last selected type is removed; removing an id
            // that is absent leaves the list unchanged.
            if (activity.activityViewModel.reminderTypes.isEmpty()) {
                activity.activityViewModel.reminderOptionsLive.value = false
            }
        }

        // Every id other than the day-before reminder is tracked as the second checkbox.
        if (item.id == InfusionReminderType.DAY_BEFORE_INFUSION.type) {
            activity.trackEvent(activity.screenType, EventType.TAP_CHECK1)
        } else {
            activity.trackEvent(activity.screenType, EventType.TAP_CHECK2)
        }
    }
}
