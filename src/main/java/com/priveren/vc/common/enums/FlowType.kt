/*
 * Flow kinds, each with a snake_case string in value.
 */
package com.priveren.vc.common.enums

enum class FlowType(val value: String) {
    LOG_FLOW("log_flow"),

    EDIT_FLOW("edit_flow"),

    ONGOING_FLOW("ongoing_flow"),

    ONGOING_EDIT_FLOW("ongoing_edit_flow")
}
