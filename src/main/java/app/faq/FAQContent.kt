/*
 * Gson-mapped single FAQ entry: the question text in questions, its answer and priority,
 * activation and deep-link flags with a target screenId, and a list of condition strings.
 */
package app.faq

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Only isSelected is non-null, defaulting to false; the other fields default to null.
 */
data class FAQContent(
    @SerializedName("contentId")
    var contentId: String? = null,

    @SerializedName("country")
    val country: String? = null,

    @SerializedName("localelocal")
    val localelocal: Locale? = null,

    @SerializedName("priority")
    var priority: Double? = null,

    @SerializedName("questions")
    var questions: String? = null,

    @SerializedName("answer")
    var answer: String? = null,

    @SerializedName("isSelected")
    val isSelected: Boolean = false,

    @SerializedName("getLinkColor")
    var getLinkColor: Int? = null,

    @SerializedName("isActive")
    var isActive: Boolean? = null,

    @SerializedName("isDeepLinkingEnabled")
    var isDeepLinkingEnabled: Boolean? = null,

    @SerializedName("screenId")
    var screenId: String? = null,

    @SerializedName("conditions")
    val conditions: List<String>? = null
)
