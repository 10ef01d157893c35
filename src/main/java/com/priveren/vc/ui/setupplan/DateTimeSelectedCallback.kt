/*
 * Acts as a two-string function that, when invoked, logs both values and writes them onto the
 * activity's view model.
 */
package com.priveren.vc.ui.setupplan

import logging.Logger

internal class DateTimeSelectedCallback(private val activity: SetupPlanAndPhasesActivity) :
    (String, String) -> Unit {
    override operator fun invoke(
        formattedTime: String, serviceTime: String
    ) = onDateTimeSelected(formattedTime, serviceTime)

    private fun onDateTimeSelected(
        formattedTime: String, serviceTime: String
    ) {
        Logger.log("DateTimePicker --- $formattedTime $serviceTime")
        activity.activityViewModel.infusionTime = serviceTime
        // Stored uppercased, so formattedDate never keeps the incoming string's original casing.
        activity.activityViewModel.formattedDate.set(formattedTime.uppercase())
    }
}
