package com.priveren.ddcs.lillycloud.models.v2.savingscard

import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram
import com.squareup.moshi.Json
import java.time.Instant

/**
 * Data class representing a request body for creating a savings card.
 */
data class CspCreateSavingsCardRequest(
        val brandProgram: CSPBrandProgram,
        val uid: String,
        val email: String? = null,
        val phoneNumber: String? = null,
        @Json(name = "18YrsOfAge") val is18YrsOfAge: Boolean? = null,
        val hipaaConsent: Boolean? = null,
        val hipaaConsentDate: Instant? = null
)
