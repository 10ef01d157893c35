/*
 * Holds one selectable option that Gson reads from the JSON keys "id" and "lblTitle", plus a
 * mutable isSelected flag that has no SerializedName. Equality, hashing and toString are written
 * by hand over all three properties.
 */
package app.ui.onboarding

import com.google.gson.annotations.SerializedName

class FirstTimeConfirmationOptionItems {

    @SerializedName("id")
    val optionID : String? = null

    @SerializedName("lblTitle")
    val optionText  : String? = null

    var isSelected : Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirstTimeConfirmationOptionItems) return false

        if (optionID != other.optionID) return false
        if (optionText != other.optionText) return false

        // Two options with the same id and text but different selection are unequal.
        return isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        var result = optionID?.hashCode() ?: 0
        // Example: with optionID and optionText both null and isSelected true, the result goes 0,
        // then 0, then 1.
        result = 31 * result + (optionText?.hashCode() ?: 0)
        // Booleans hash as 1 or 0.
        result = 31 * result + if (isSelected) 1 else 0
        return result
    }

    override fun toString(): String {
        return "FirstTimeConfirmationOptionItems(optionID=$optionID, optionText=$optionText, isSelected=$isSelected)"
    }
}
