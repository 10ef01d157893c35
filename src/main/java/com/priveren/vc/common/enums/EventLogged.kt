/*
 * Event codes with fixed integer values, looked up from a raw Int through findByValue.
 */
package com.priveren.vc.common.enums

enum class EventLogged(val value: Int) {
    SYMPTOMS_INACTIVITY(81),

    DOSAGE(82),

    DOSAGE_ERROR(83),

    SNOOZE_ERROR(84),

    LORRIDEX_SCAN(85),

    DOSAGE_SUCCESS(86),

    DOSAGE_PLUS_ONE_DAY(87),

    CAI_DOSE_COMPLETED(88),

    CAI_DECRYPTION_ERROR(89),

    CAI_OFFLINE_ERROR(91),

    CAI_DOSE_ERROR(92),

    DAY_OF_INFUSION(93),

    DAY_BEFORE_INFUSION(94),

    DAY_AFTER_INFUSION(95),

    INJECTION_SUPPORT(96),

    HCP_LOGBOOK_REPORT(97),

    DAY_AFTER_FLARE_LOGGED(98),

    FIRST_ONGOING_FLARE_REMINDER(99),

    SECOND_ONGOING_FLARE_REMINDER(100),

    TOPICAL_REMINDER(101),

    FIRST_LOG_FLARE_REMINDER(102),

    SECOND_LOG_FLARE_REMINDER(103);

    companion object {
        /**
         * Built once from values(). Each value appears only once, so no entry overwrites another
         * in associateBy.
         */
        private val eventMap = EventLogged.values().associateBy(EventLogged::value)

        /**
         * Returns null for any Int without a constant, such as 90, which sits between
         * CAI_DECRYPTION_ERROR at 89 and CAI_OFFLINE_ERROR at 91.
         */
        fun findByValue(value: Int) = eventMap[value]
    }
}
