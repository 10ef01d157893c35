package app.faq

import k7.c_2
import java.util.Locale

/**
 * Here questions holds a single String, while FAQCategories.questions holds a list of these
 * objects.
 */
data class FAQContent(
    @c_2("contentId")
    var contentId: String? = null,

    @c_2("country")
    val country: String? = null,

    @c_2("localelocal")
    val localelocal: Locale? = null,

    @c_2("priority")
    var priority: Double? = null,

    @c_2("questions")
    var questions: String? = null,

    @c_2("answer")
    var answer: String? = null,

    @c_2("isSelected")
    val isSelected: Boolean = false,

    @c_2("getLinkColor")
    var getLinkColor: Int? = null,

    @c_2("isActive")
    var isActive: Boolean? = null,

    @c_2("isDeepLinkingEnabled")
    var isDeepLinkingEnabled: Boolean? = null,

    @c_2("screenId")
    var screenId: String? = null,

    @c_2("conditions")
    val conditions: List<String>? = null
)
