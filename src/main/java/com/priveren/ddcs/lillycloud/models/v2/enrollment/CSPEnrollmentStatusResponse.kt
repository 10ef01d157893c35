/*
 * The enrolled flag is nullable, so null stays distinct from false.
 */
package com.priveren.ddcs.lillycloud.models.v2.enrollment

data class CSPEnrollmentStatusResponse(
    val enrolled: Boolean?
)
