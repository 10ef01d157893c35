/*
 * Maps each flare screen to the component id used in its flare config keys; the ongoing and end
 * screens share logEnd.
 */
package com.priveren.vc.nonsamd.ui.flare

enum class FlareScreen(val logFlareConfigId: String) {
    START_SCREEN("logStart"),
    ONGOING_SCREEN("logEnd"),
    END_SCREEN("logEnd"),
    EDIT_SCREEN("logEntryChanged"),
    SUCCESS_END_SCREEN("success_flare_ended"),
    SUCCESS_ONGOING_SCREEN("success_flare_ongoing"),
    SUCCESS_EDIT_SCREEN("success_edit_Screen"),
}
