/*
 * Holds optional caregiver contact details; email and phone both default to null.
 */
package com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization

data class CspHipaaCaregiverInfo(
    val email: String? = null,
    val phone: String? = null
)
