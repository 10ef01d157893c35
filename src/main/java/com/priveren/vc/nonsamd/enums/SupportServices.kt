/*
 * Support services, each carrying the string key stored in value.
 */
package com.priveren.vc.nonsamd.enums

enum class SupportServices(val value: String) {
    SAVINGS_PROGRAM("savingsProgram"),
    SHARPS_DISPOSAL("sharpsDisposalService"),
    INJECTION_SUPPORT("injectionSupport")
}
