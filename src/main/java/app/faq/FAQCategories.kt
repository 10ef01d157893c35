package app.faq

import app.events2.Icon
import k7.c_2
import java.util.Locale

data class FAQCategories(
    @c_2("contentId")
    var contentId: String? = null,

    @c_2("country")
    val country: String? = null,

    @c_2("localelocal")
    val localelocal: Locale? = null,

    @c_2("name")
    var name: String? = null,

    @c_2("icon")
    var icon: Icon? = null,

    @c_2("priority")
    var priority: Double? = null,

    @c_2("description")
    var description: String? = null,

    @c_2("questions")
    var questions: List<FAQContent>? = null
)
