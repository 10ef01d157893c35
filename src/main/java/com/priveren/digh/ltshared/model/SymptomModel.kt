/*
 * Holds symptom-logging state as two flags that default to false and three nullable Long values
 * that callers must always pass.
 */
package com.priveren.digh.ltshared.model

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer for this class.
 */
@Serializable
data class SymptomModel(
    val isSymptomBaselineApplicable: Boolean = false,
    val isSymptomNotLoggedForToday: Boolean = false,
    val lastAddPhotosSymptomsPACDate: Long?,
    val lastHCPSymptomsPACDate: Long?,
    val firstSymptomLogDate: Long?
)
