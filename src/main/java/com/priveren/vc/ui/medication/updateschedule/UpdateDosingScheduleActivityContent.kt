/*
 * Content lambda set as the activity's composable content. On each composition it hands all
 * drawing to the activity's UpdateDosingScheduleContainer.
 */
package com.priveren.vc.ui.medication.updateschedule

import androidx.compose.runtime.Composable

/**
 * Content lambda that hosts the activity's container composable.
 */
internal class UpdateDosingScheduleActivityContent(
    private val activity: UpdateDosingScheduleActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        activity.UpdateDosingScheduleContainer()
    }
}
