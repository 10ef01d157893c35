package model

import k7.c_2

/**
 * All fields are optional and default to null. analyticsId has no getter.
 */
class UserProfile(
    @c_2("id")
    private val id: String? = null,
    @c_2("text")
    private val text: String? = null,
    @c_2("analyticsId")
    private val analyticsId: String? = null,
    @c_2("code")
    private val code: String? = null,
    @c_2("system")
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
