/*
 * Holds one FAQ question and its answer, mapped by Gson through the JSON keys given. contentId and
 * parentContentId must be passed to the constructor. Every other field is nullable and defaults to
 * null when the constructor is called without it.
 */
package com.priveren.vc.nonsamd.db.entity

import com.google.gson.annotations.SerializedName

data class FaqContentEntity(
    @SerializedName("contentId"           )
    var contentId: String,
    @SerializedName("parentContentId"     )
    var parentContentId: String,
    @SerializedName("priority"            )
    var priority: Double?             = null,
    @SerializedName("questions"           )
    var questions: String?            = null,
    @SerializedName("answer"              )
    var answer: String?               = null,
    @SerializedName("isActive"            )
    var isActive: Boolean?            = null,
    @SerializedName("conditions"          )
    var conditions: List<String>? = null,
    @SerializedName("isDeepLinkingEnabled")
    var isDeepLinkingEnabled: Boolean? = null,
    @SerializedName("screenId")
    var screenId: String? = null
)
