/*
 * Describes a signed envelope with contact, brand and savings card choices, mapped to JSON through
 * Moshi names.
 */
package com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization

import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram
import com.squareup.moshi.Json

/**
 * Fields without defaults must always be supplied; is18YrsOfAge uses the JSON key 18YrsOfAge.
 */
data class CspHipaaDocumentInfo(
    val uid: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val envelopeId: String,
    val brandProgram: CSPBrandProgram,
    val isSavingCardRequested: Boolean,
    val savingsCardFlow: SavingsCardFlow? = null,
    @Json(name = "18YrsOfAge") val is18YrsOfAge: Boolean,
    val notificationType: NotificationType? = null,
    val sessionId: String,
) {
    /**
     * JSON uses the lowercase names; label holds the same text.
     */
    enum class SavingsCardFlow(val label: String) {
        @Json(name = "register") Register("register"),
        @Json(name = "activate") Activate("activate")
    }

    /**
     * Same lowercase mapping, for the notification channel.
     */
    enum class NotificationType(val label: String) {
        @Json(name = "phone") Phone("phone"),
        @Json(name = "email") Email("email")
    }
}
