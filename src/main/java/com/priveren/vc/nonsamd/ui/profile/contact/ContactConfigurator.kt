/*
 * Passes contact settings through from ConfigManager: program and phone-type item lists, a brand
 * program and a phone number.
 */
package com.priveren.vc.nonsamd.ui.profile.contact

import app.reporting.getPhoneContactCellItems
import app.reporting.getPhoneContactItems
import com.priveren.vc.common.manager.ConfigManager

class ContactConfigurator(private val configManager: ConfigManager) {
    /**
     * Each getter calls ConfigManager on every read, so nothing is cached here.
     */
    val programs get() = configManager.getPhoneContactItems()

    val phoneTypes get() = configManager.getPhoneContactCellItems()

    val cspBrandProgram get() = configManager.getCspBrandProgram()

    val phoneNumber get() = configManager.getPhoneNumber()
}
