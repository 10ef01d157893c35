/*
 * Support service enrollment states, each carrying the string stored in value.
 */
package com.priveren.vc.nonsamd.enums

enum class SupportServiceEnrollmentStatus(val value: String) {
    ENROLLED("enrolled"),
    EXPIRED("expired"),
    NOT_ENROLLED("notEnrolled"),
}
