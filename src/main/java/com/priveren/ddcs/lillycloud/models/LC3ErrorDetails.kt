/*
 * Carries a reason code and a reason message; either may be null.
 */
package com.priveren.ddcs.lillycloud.models

data class LC3ErrorDetails(
    val reasonCode: String?,
    val reasonMessage: String?
)
