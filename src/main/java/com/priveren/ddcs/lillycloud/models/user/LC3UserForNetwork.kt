/*
 * Builds a network-facing copy of an LC3User, tagged with an optional workflow string. The
 * secondary constructor copies the user's fields one for one. It turns the password from a
 * character array into a String. Equality and hashing are written out by hand over all eight
 * properties, in the same order.
 */
package com.priveren.ddcs.lillycloud.models.user

import java.time.LocalDate

data class LC3UserForNetwork(
    val email: String,
    val phoneNumber: String?,
    val firstName: String,
    val lastName: String,
    val birthDate: LocalDate,
    val password: String,
    val locale: String?,
    val workflow: String?
) {

    /**
     * Takes each value from the user as-is, apart from the password. concatToString builds a new
     * String from the character array.
     */
    constructor(user: LC3User, workflow: String?): this(
        email = user.email,
        phoneNumber = user.phoneNumber,
        firstName = user.firstName,
        lastName = user.lastName,
        birthDate = user.birthDate,
        password = user.password.concatToString(),
        locale = user.locale,
        workflow = workflow
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so null or any other type returns false before the
        // cast below.
        if (javaClass != other?.javaClass) return false

        other as LC3UserForNetwork

        if (email != other.email) return false
        if (phoneNumber != other.phoneNumber) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (birthDate != other.birthDate) return false
        if (password != other.password) return false
        if (locale != other.locale) return false
        if (workflow != other.workflow) return false

        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        // Nullable properties add 0 when null. Each step multiplies the running result by 31
        // before adding the next hash.
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + birthDate.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + (workflow?.hashCode() ?: 0)
        return result
    }
}
