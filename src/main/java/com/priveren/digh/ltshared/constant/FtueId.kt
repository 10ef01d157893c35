/*
 * Lists FTUE identifiers with their string values and maps a raw string back to its constant.
 */
package com.priveren.digh.ltshared.constant

enum class FtueId(val value: String) {
    WELCOME_TALTZ("welcome_taltz"),
    WELCOME_OLUMIANT("welcome_olumiant"),
    WELCOME_AA("welcome_aa"),
    WELCOME_MIRI("welcome_miri"),
    WELCOME_EBGLYSS("welcome_ebglyss"),
    LOG_OLUMIANT("log_olumiant"),
    LOG_TALTZ("log_taltz"),
    LOG_MIRI("log_miri"),
    LOG_EBGLYSS("log_ebglyss"),
    LOGBOOK_OLUMIANT("logbook_olumiant"),
    LOGBOOK_TALTZ("logbook_taltz"),
    LOGBOOK_MIRI("logbook_miri"),
    LOGBOOK_EBGLYSS("logbook_ebglyss"),
    SUPPORT("support"),
    HOME("home"),
    SETTINGS("settings"),
    PLAN("plan");

    companion object {
        /**
         * This is built once from all constants, so values must stay unique, since associateBy
         * keeps the last constant for a repeated key.
         */
        private val eventMap = values().associateBy(FtueId::value)

        /**
         * This returns null for a null or unknown string, because the lookup finds no entry.
         */
        fun fromValue(value: String?) = eventMap[value]
    }
}
