/*
 * Holds an enrollment update reply: a message and a nullable status list.
 */
package com.priveren.ddcs.lillycloud.models.v2.enrollment

data class CSPEnrollmentUpdateResponse(
    val message: String,
    val status: List<CSPStatus>?
)
