/*
 * Password reset data that pairs a required email with a required workflow.
 */
package com.priveren.ddcs.lillycloud.models.user

data class LC3PasswordReset(
    val email: String,
    val workflow: String
)
