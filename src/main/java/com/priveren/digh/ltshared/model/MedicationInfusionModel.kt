/*
 * Holds infusion logging and appointment-scheduling state as one serializable value, with nullable
 * fields defaulting to null and the remaining flags to false.
 */
package com.priveren.digh.ltshared.model

import kotlinx.serialization.Serializable

/**
 * Since every property has a default, decoding succeeds even when any of these keys is missing.
 */
@Serializable
data class MedicationInfusionModel(
    val isInfusionLogged: Boolean? = null,
    val isAppointmentsScheduled: Boolean? = null,
    val lastLoggedInfusionDate: Long? = null,
    val confirmOngoingInfusionPACDismissed: Boolean = false,
    val currentInfusionAppointmentDate: Long? = null,
    val isAppointmentNotScheduledInFuture: Boolean = false,
    val isAnyActiveInfusionRecord: Boolean = false
)
