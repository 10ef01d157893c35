/*
 * Supplies the profile screen's name-entry title, mailing-address title, description and
 * update-button label from dotted paths in the "account" config module, returning an empty string
 * whenever the module or the path yields null.
 */
package com.priveren.vc.nonsamd.ui.profile.userinformation

import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager

class UserInformationUpdateConfigurator(private val configManager: ConfigManager) {

    /**
     * Fetched from ConfigManager on first access only, then reused by every getter.
     */
    private val module by lazyNoSync {
        configManager.getModule("account")
    }

    fun getNameTitle(): String {
        return module?.getStringByPath("component.profile.component.nameEntry.text.lblTitle") ?: ""
    }

    fun getMailingAddressDescription(): String {
        return module?.getStringByPath("component.profile.component.updateMailingAddress.text.lblDescription") ?: ""
    }

    fun getMailingAddressTitle(): String {
        return module?.getStringByPath("component.profile.component.updateMailingAddress.text.lblTitle") ?: ""
    }

    fun getUpdateButtonText(): String {
        return module?.getStringByPath("component.profile.text.btnUpdate") ?: ""
    }

    companion object
}
