package com.priveren.vc.nonsamd.ui.onboarding.aepc

import com.google.gson.JsonObject
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.parseColorSafe
import com.priveren.vc.common.manager.ConfigManager

/**
 * Configurator class that helps fetching the AEPC texts and colors from the config.
 */
class AepcConfigurator(private val configManager: ConfigManager) {
    /**
     * Lazy value which fetches the registration module from the config.
     */
    private val registrationModule = lazyNoSync { configManager.getModule(MODULE_REGISTRATION) }

    /**
     * Simple getter for [registrationModule].
     */
    private fun getRegistrationModule(): JsonObject? {
        // Resolved once on first use; every later getter reuses the same module object.
        return registrationModule.value
    }

    /**
     * Method which fetches the button text.
     *
     * @return the button text.
     */
    fun getUnderstandButtonText(): String {
        return getRegistrationModule()
            ?.getStringByPath(UNDERSTAND_BUTTON_TEXT) ?: ""
    }

    /**
     * Method which fetches the aepc id.
     *
     * @return the aepc id.
     */
    fun getAepcId(): String {
        // Returns an empty string when the module or key is absent; AepcVM passes this value
        // straight to the content fetch.
        return getRegistrationModule()
            ?.getStringByPath(AEPC_ID) ?: ""
    }

    /**
     * Method which fetches the black color.
     *
     * @return the black color.
     */
    fun getBlackColor(): Int {
        // parseColorSafe turns the configured color string into an Int, so callers get an Int even
        // if the sheet entry cannot be parsed.
        return parseColorSafe(
            configManager.getColor(ColorSheet.BLACK_64)
        )
    }

    /**
     * Method which fetches the primary color.
     *
     * @return the primary color.
     */
    fun getPrimaryColor(): Int {
        return parseColorSafe(
            configManager.getColor(ColorSheet.PRIMARY_DEFAULT)
        )
    }

    /**
     * Method which fetches the contact phone number from the config.
     *
     * @return the phone number.
     */
    fun getPhoneNumber(): String {
        return configManager.getTlacPhoneNumber()
    }

    companion object {
        /**
         * Paths are resolved inside the registration module.
         */
        private const val UNDERSTAND_BUTTON_TEXT = "component.aepc.text.btnIUnderstand"
        private const val MODULE_REGISTRATION = "registration"
        private const val AEPC_ID = "component.aepc.id"
    }
}
