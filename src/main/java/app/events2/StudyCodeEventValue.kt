/*
 * Wraps an optional study code and exposes it as a map with one "code" entry.
 */
package app.events2

import com.google.gson.annotations.SerializedName

data class StudyCodeEventValue(
    @SerializedName("code") val code: String? = null
) {
    /**
     * A null code yields an empty map.
     */
    fun toMap(): Map<String, String> {
        val result = hashMapOf<String, String>()
        code?.let {
            result["code"] = it
        }
        return result
    }
}
