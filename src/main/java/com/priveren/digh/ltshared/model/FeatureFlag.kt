/*
 * Holds four feature switches, each off unless set explicitly.
 */
package com.priveren.digh.ltshared.model

data class FeatureFlag(
    val isAccidentEnabled: Boolean = false,
    val isHCPReportEnabled: Boolean = false,
    val isFlareEnabled: Boolean = false,
    val isMedicationEnabled: Boolean = false,
)
