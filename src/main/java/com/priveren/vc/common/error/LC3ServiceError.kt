/*
 * Holds one alert's text as read from config JSON: a title string, a message and a primary button
 * kept as raw JSON elements, and a secondary button string. Equality and hashing compare all four
 * fields, so two alerts parsed from identical config are equal.
 */
package com.priveren.vc.common.error

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class LC3ServiceError(
    @SerializedName(value = "title")
    val errorTitle: String,
    @SerializedName(value = "message")
    val errorBody: JsonElement,
    @SerializedName(value = "btnPrimary")
    var button: JsonElement,
    @SerializedName(value = "btnSecondary")
    private var dismiss: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LC3ServiceError) return false

        if (errorTitle != other.errorTitle) return false
        if (errorBody != other.errorBody) return false
        if (button != other.button) return false
        if (dismiss != other.dismiss) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorTitle.hashCode()
        result = 31 * result + errorBody.hashCode()
        result = 31 * result + button.hashCode()
        // Combines the fields with multiplier 31 in the same order that equals compares them, so
        // equal alerts always hash alike.
        result = 31 * result + dismiss.hashCode()
        return result
    }

    /**
     * Includes the private dismiss text, so a logged alert shows all four fields.
     */
    override fun toString(): String {
        return "LC3ServiceError(errorTitle=$errorTitle, errorBody=$errorBody, button=$button, dismiss=$dismiss)"
    }


}
