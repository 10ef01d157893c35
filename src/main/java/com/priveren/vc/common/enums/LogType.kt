/*
 * Logging modes, each with its own camel-case string in value.
 */
package com.priveren.vc.common.enums

enum class LogType(val value: String) {

    LOG_MANUAL_TYPE("logManualDose"),

    LOG_CAI_TYPE("logCaiDose"),

    EDIT_LOG_BOOK_TYPE("editLogBookType")
}
