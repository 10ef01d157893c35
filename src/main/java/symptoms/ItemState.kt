/*
 * Gson fills the constructor fields, most of them nullable because each kind of item uses only
 * some; only isAllowPhotoLogging is renamed from its JSON key. isSelected sits outside the
 * constructor, so it is left out of equals, hashCode and copy, and a copied item starts
 * unselected.
 */
package symptoms

import com.google.gson.annotations.SerializedName

/**
 * One configured symptom (or accident / flare condition) as the remote configuration lists it,
 * plus its selection state in the lists that show it.
 */
data class ItemState(
    val id: String = "",
    val text: String? = null,
    val scaleId: String? = null,
    val levelIds: List<String>? = null,
    val order: Int? = null,
    val code: String? = null,
    val display: String? = null,
    val observationId: String? = null,
    val selectedValues: List<String>? = null,
    val count: Int? = null,
    val level: Int? = null,
    /** Scale type of a symptom (the "scale" key of the symptom config); its levels stand under component.scale. */
    val scale: String? = null,
    /** Whether a photo may be logged with the symptom. */
    @SerializedName("allowPhotoLogging") val isAllowPhotoLogging: Boolean = false,
) {
    var isSelected: Boolean = false

    /** The name shown for the item, as the chart's list and analytics use it. */
    val label: String? get() = text
}
