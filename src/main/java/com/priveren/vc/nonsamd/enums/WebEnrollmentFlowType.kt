/*
 * Web enrollment flow kinds, each carrying the string key stored in type.
 */
package com.priveren.vc.nonsamd.enums

enum class WebEnrollmentFlowType(val type: String) {
    REGISTRATION("registration"),
    SUPPORT("support")
}
