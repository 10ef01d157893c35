package com.priveren.vc.nonsamd.ui.onboarding.addressverification.configurator

import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager

/**
 * Configurator class that helps fetching the address verification texts
 * from the registration config module.
 */
class AddressVerificationConfigurator(private val configManager: ConfigManager) {
    /**
     * Lazy value which fetches the registration module from the config.
     */
    private val registrationModule = lazyNoSync { configManager.getModule(MODULE_REGISTRATION) }

    /**
     * Simple getter for [registrationModule].
     */
    private fun getRegistrationModule(): JsonObject? {
        // The module is looked up on first access only; lazyNoSync is not guarded for concurrent
        // first reads, so call these getters from one thread.
        return registrationModule.value
    }

    /**
     * Method used for fetching the title text shown when there are no suggestions.
     *
     * @return the 'no suggestions' title.
     */
    fun getNoSuggestionsTitle(): String {
        // A missing module or key yields an empty string rather than null, so callers never need a
        // null check.
        return getRegistrationModule()?.getStringByPath(NO_SUGGESTIONS_TEXT) ?: ""
    }

    /**
     * Method used for fetching the 'title' text of the suggested addresses.
     *
     * @return the 'title'.
     */
    fun getSuggestedAddressesTitle(): String {
        return getRegistrationModule()?.getStringByPath(TITLE_TEXT) ?: ""
    }

    /**
     * Method which fetches the button text.
     *
     * @return the button text.
     */
    fun getContinueButtonText(): String {
        return getRegistrationModule()?.getStringByPath(BUTTON_TEXT) ?: ""
    }

    /**
     * Method used for fetching the 'current address' caption text.
     *
     * @return the 'current address' text.
     */
    fun getCurrentAddressCaption(): String {
        return getRegistrationModule()?.getStringByPath(LBL_CURRENT_ADDRESS_CAPTION) ?: ""
    }

    /**
     * Method used for fetching the 'suggested address' caption text.
     *
     * @return the 'suggested address' text.
     */
    fun getSuggestedAddressesCaption(): String {
        return getRegistrationModule()?.getStringByPath(LBL_SUGGESTED_ADDRESS_CAPTION) ?: ""
    }

    companion object {
        /**
         * Keys are dotted paths resolved inside the registration module by getStringByPath.
         */
        private const val NO_SUGGESTIONS_TEXT =
            "component.suggestedAddresses.text.lblTitleNoSuggestions"
        private const val TITLE_TEXT = "component.suggestedAddresses.text.lblTitle"
        private const val LBL_CURRENT_ADDRESS_CAPTION =
            "component.suggestedAddresses.text.lblCurrentAddressCaption"
        private const val LBL_SUGGESTED_ADDRESS_CAPTION =
            "component.suggestedAddresses.text.lblSuggestedAddressesCaption"
        /**
         * Unlike the others, this path sits outside the suggestedAddresses component, at the
         * module's top-level text section.
         */
        private const val BUTTON_TEXT = "text.btnContinue"
        private const val MODULE_REGISTRATION = "registration"
    }
}
