/*
 * Holds one dosing phase as a serializable record: its dose-number range, repeat period and unit,
 * and injection details.
 */
package com.priveren.digh.ltshared.medical.dosage

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a decoded regimen may lack its period, unit or end dose number.
 */
@Serializable
data class DosageRegimen (
    val endDosageNumber: Int?,
    val period: Int?,
    val periodUnit: String?,
    val startDosageNumber: Int?,
    val displayUnit: String?,
    val injectionAmount: String?,
    val numberOfInjections: Int?
)
