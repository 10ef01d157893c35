/*
 * Maps each notification kind to the string it is passed as, with a reverse lookup from that
 * string.
 */
package com.priveren.vc.common.notification

enum class NotificationType(val value: String) {
    SYMPTOMS_INACTIVITY("symptomInactivity"),
    DOSAGE("dosage"),
    DOSAGE_PLUS_ONE_DAY("dosagePlusOneDay"),
    DAY_OF_INFUSION("dayOfInfusion"),
    DAY_BEFORE_INFUSION("dayBeforeInfusion"),
    DAY_AFTER_INFUSION("dayAfterInfusion"),
    INJECTION_SUPPORT("injectionSupport"),
    HCP_LOGBOOK_REPORT("logbookReport"),
    FLARE_ONGOING("flareOngoing"),
    TOPICAL_REMINDER("topicalReminder"),
    LOG_FLARE("logFlare");

    companion object {
        /**
         * Keyed by value for constant-time lookup.
         */
        private val eventMap = values().associateBy { it.value }

        /**
         * Returns null for a null or unknown string; for example, "dosage" gives DOSAGE.
         */
        fun fromValue(value: String?): NotificationType? {
            return eventMap[value]
        }
    }
}
