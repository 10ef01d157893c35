package com.priveren.vc.common.repository.entity

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The "docuSign" node of a program in the remote configuration: where the signing ceremony
 * returns to, and the template settings under "other" (templateId is filled from
 * other.templateId.prod by HipaaOnboarding).
 */
data class DocuSign(
    @SerializedName("templateId") var templateId: String? = null,
    @SerializedName("returnUrl") var returnUrl: String? = null,
    @SerializedName("other") var other: JsonObject? = null
)
