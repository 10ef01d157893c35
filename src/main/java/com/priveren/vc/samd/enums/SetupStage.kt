/*
 * Names the medication plan setup steps by string key. Two entries share "unableToSetup", and
 * associateBy keeps the last, so fromValue returns FIRST_DOSE_DATE_NOT_SURE for that key. Null or
 * unknown keys give null.
 */
package com.priveren.vc.samd.enums

enum class SetupStage(val value: String) {
    MEDICATION_AVAILABLE("haveMedication"),
    UNABLE_TO_SET_PLAN("unableToSetup"),
    FIRST_TIME_CONFIRMATION("isFirstTime"),
    DOSE_DATE_SELECTION("doseDate"),
    FIRST_DOSE_DATE_NOT_SURE("unableToSetup"),
    ABOUT_AUTO_INJECTOR_FIRST("autoInjector1"),
    ABOUT_AUTO_INJECTOR_SECOND("autoInjector2"),
    PERMISSIONS_REQUEST("enableBluetooth"),
    AUTOMATIC_LOGGING_DISABLED("lorriDexDisabled"),
    SET_UP_REMINDER("setReminder"),
    SET_UP_COMPLETE("setupComplete"),
    SET_UP_LATER("setupLater");

    companion object {
        private val eventMap = values().associateBy(SetupStage::value)
        fun fromValue(value: String?) = eventMap[value]
    }
}
