/*
 * Gson-mapped FAQ category carrying its name, icon, priority and description, with its questions
 * nested as a list of FAQContent parsed from the same JSON.
 */
package app.faq

import app.events2.Icon
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * All fields default to null, so missing keys stay null.
 */
data class FAQCategories(
    @SerializedName("contentId")
    var contentId: String? = null,

    @SerializedName("country")
    val country: String? = null,

    @SerializedName("localelocal")
    val localelocal: Locale? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("icon")
    var icon: Icon? = null,

    @SerializedName("priority")
    var priority: Double? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("questions")
    var questions: List<FAQContent>? = null
)
