/*
 * Bottom navigation entries, each tied to a lowercase type string such as home.
 */
package com.priveren.vc.common.enums

enum class BottomNavItem(val type: String) {
    KEY_HOME("home"),

    KEY_LOGBOOK("logbook"),

    KEY_LOG("log"),

    KEY_SUPPORT("support"),

    KEY_SETTINGS("settings"),

    KEY_PLAN("plan")
}
