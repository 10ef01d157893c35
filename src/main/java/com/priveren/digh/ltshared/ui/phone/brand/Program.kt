/*
 * Contract for per-program settings menus: implementers supply the ordered items, and keyed lookup
 * searches them.
 */
package com.priveren.digh.ltshared.ui.phone.brand

import com.priveren.digh.ltshared.ui.phone.SettingsMenuConfig
import com.priveren.digh.ltshared.ui.phone.SettingsMenuItem

interface Program {

    val settingsMenuItems: List<SettingsMenuItem>

    /**
     * Returns null if nothing matches; with duplicates, the earliest item wins.
     */
    fun get(key: SettingsMenuConfig): SettingsMenuItem? {
        return settingsMenuItems.firstOrNull { it.config == key }
    }
}
