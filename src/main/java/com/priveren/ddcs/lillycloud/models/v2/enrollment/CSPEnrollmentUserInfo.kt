/*
 * Holds one enrollment's user details as an immutable data class that Moshi can map to and from
 * JSON. Nullable fields default to null and can be left out. Address, conditions, sessionId and
 * the five Boolean flags have no default, so every caller must supply them.
 */
package com.priveren.ddcs.lillycloud.models.v2.enrollment

import com.priveren.ddcs.lillycloud.models.v2.CSPAddress
import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram
import com.squareup.moshi.Json

/**
 * Only is18YrsOfAge carries a Json name, which maps it to the key 18YrsOfAge because a Kotlin name
 * cannot start with a digit.
 */
data class CSPEnrollmentUserInfo(
    val firstName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: String? = null,
    val gender: String? = null,
    val address: CSPAddress,
    val phoneNumber: String? = null,
    val phoneNumberType: String? = null,
    val email: String? = null,
    val brandProgram: CSPBrandProgram? = null,
    val programMMNNumber: String? = null,
    val programAffiliate: String? = null,
    val uid: String? = null,
    val isSharpDisposalRequested: Boolean,
    val isInjectionTrainingRequested: Boolean,
    val isSavingCardRequested: Boolean,
    val conditions: String,
    @Json(name = "18YrsOfAge") val is18YrsOfAge: Boolean,
    val patientStateOfResidence: String? = null,
    val verificationMethod: String? = null,
    val savingsCardFlow: String? = null,
    val isOngoingSupportRequested: Boolean,
    val sessionId: String,
    val patientZipOfResidence: String? = null
)
