/*
 * Holds one user's profile; as a data class, equality and copy use every field.
 */
package com.priveren.vc.common.db.entity

import address.Address
import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.time.LocalDate

/**
 * id defaults to 1; emailVerified, onboarded, phoneNumber and address default to null.
 */
data class UserEntity(
    var id: Int = 1,
    var lc3Id: String,
    var firstName: String,
    var lastName: String,
    var email: String,
    var emailVerified: Instant? = null,
    var onboarded: Instant? = null,
    var birthDate: LocalDate,
    var phoneNumber: String? = null,
    @SerializedName("address")
    var address: Address? = null
)
