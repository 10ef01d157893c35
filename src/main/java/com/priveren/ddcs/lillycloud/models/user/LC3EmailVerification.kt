/*
 * Email verification data in which only the email must be non-null.
 */
package com.priveren.ddcs.lillycloud.models.user

data class LC3EmailVerification(
    val email: String,
    val locale: String?,
    val workflow: String?
)
