/*
 * Serializable accident state; its defaults mark accidents as not applicable but already logged.
 */
package com.priveren.digh.ltshared.model

import kotlinx.serialization.Serializable

@Serializable
data class AccidentModel(
    val isAccidentApplicable: Boolean = false,
    val isAccidentLoggedSinceEnrollment: Boolean = true,
    val lastAccidentPACShown: Long? = null,
)
