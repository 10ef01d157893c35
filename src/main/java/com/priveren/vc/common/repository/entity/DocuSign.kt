package com.priveren.vc.common.repository.entity

import com.google.gson.JsonObject

/**
 * DocuSign settings of a product in the content configuration (key "docuSign" of ProductConfig).
 * templateId is set by the caller from the per-environment values kept under other.
 */
data class DocuSign(
    var templateId: String? = null,
    val other: JsonObject? = null
)
