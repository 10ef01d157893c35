package com.priveren.vc.nonsamd.ui.profile.contact

import app.reporting.getPhoneContactCellItems
import app.reporting.getPhoneContactItems
import com.priveren.vc.common.manager.ConfigManager

/**
 * Every property is a getter, so each read queries the config manager again.
 */
class ContactConfigurator(private val configManager: ConfigManager) {
    val programs get() = getPhoneContactItems(configManager)

    val phoneTypes get() = getPhoneContactCellItems(configManager)

    val cspBrandProgram get() = configManager.cspBrandProgram

    val phoneNumber get() = configManager.phoneNumber
}
