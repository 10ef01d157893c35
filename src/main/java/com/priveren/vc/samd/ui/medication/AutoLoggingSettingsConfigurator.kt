/*
 * Supplies the Bluetooth permission and turn-on body texts for the medication auto-logging
 * settings screen from the "account" config module, giving an empty string when the module or path
 * is missing.
 */
package com.priveren.vc.samd.ui.medication

import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager

class AutoLoggingSettingsConfigurator(
    private val configManager: ConfigManager
) {
    /**
     * The getters go through accountLazy rather than calling getModule on every read.
     */
    private val accountLazy = lazyNoSync { configManager.getModule("account") }
    private val account get() = accountLazy.value

    val bluetoothPermissionsBody: String
        get() = account?.getStringByPath("component.medication.component.settings.text.lblBluetoothPermissionsBody").orEmpty()

    val bluetoothTurnOnBody: String
        get() = account?.getStringByPath("component.medication.component.settings.text.lblBluetoothTurnOnBody").orEmpty()

    private val navBackIcon: String = configManager.getIcon("icon.navBack", "global") ?: ""

    companion object
}
