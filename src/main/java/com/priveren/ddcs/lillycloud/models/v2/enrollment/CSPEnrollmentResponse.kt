/*
 * Enrollment result: message is always set, while envelopeId and signingUrl may be null.
 */
package com.priveren.ddcs.lillycloud.models.v2.enrollment

data class CSPEnrollmentResponse(
    val message: String,
    val envelopeId: String?,
    val signingUrl: String?
)
