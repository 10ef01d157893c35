/*
 * Holds user account data with the password kept as a CharArray, so equals and hashCode are
 * overridden to compare and hash the password by its characters, not by array identity.
 */
package com.priveren.ddcs.lillycloud.models.user

import java.time.LocalDate

data class LC3User(
    val email: String,
    val phoneNumber: String?,
    val firstName: String,
    val lastName: String,
    val birthDate: LocalDate,
    val password: CharArray,
    val locale: String?
) {
    // Compares the password by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // This smart cast cannot fail, because the class check above has already rejected null and
        // any other type.
        other as LC3User

        if (email != other.email) return false
        if (phoneNumber != other.phoneNumber) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (birthDate != other.birthDate) return false
        if (!password.contentEquals(other.password)) return false
        if (locale != other.locale) return false

        return true
    }

    /**
     * Each field is folded in with multiplier 31, and a null field counts as 0; contentHashCode
     * gives users with equal password characters the same hash, as the content-based equals
     * requires.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + birthDate.hashCode()
        result = 31 * result + password.contentHashCode()
        result = 31 * result + (locale?.hashCode() ?: 0)
        return result
    }
}
