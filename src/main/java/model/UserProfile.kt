/*
 * Profile data read from JSON, with Gson mapping each serialized key onto a private nullable
 * field. Any absent key leaves its field null, and the getters below expose four of these values
 * read-only.
 */
package model

import com.google.gson.annotations.SerializedName

class UserProfile(
    @SerializedName("id")
    private val id: String? = null,
    @SerializedName("text")
    private val text: String? = null,
    @SerializedName("analyticsId")
    private val analyticsId: String? = null,
    @SerializedName("code")
    private val code: String? = null,
    @SerializedName("system")
    private val system: String? = null,
) {

    fun getId(): String? {
        return id
    }

    fun getText(): String? {
        return text
    }

    fun getSystem(): String? {
        return system
    }

    fun getCode(): String? {
        return code
    }
}
