/*
 * Reads the "error" config module, takes the JSON object at component.alert.multipleLogin and has
 * ConfigManager parse it into an EventDialog. This is rebuilt on every access, and a missing
 * module or non-object node passes null to parseJson.
 */
package com.priveren.vc.nonsamd.ui.signin

import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.manager.ConfigManager
import app.events2.EventDialog

class SignInConfigurator(
    private val configManager: ConfigManager
) {
    val multipleLoginAlert: EventDialog?
        get() {
            val eventJson = configManager.getModule("error")
            val dialogJson = eventJson?.getElementByPath("component.alert.multipleLogin") as? JsonObject
            return configManager.parseJson(dialogJson, EventDialog::class.java)
        }

    companion object
}
