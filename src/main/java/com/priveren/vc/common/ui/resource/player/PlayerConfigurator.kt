/*
 * Reads the player's settings from the "kaltura" module of ConfigManager: icon names, a partner id
 * and a base URL. All values are read once, when the object is built.
 */
package com.priveren.vc.common.ui.resource.player

import com.priveren.vc.common.extensions.getIntegerByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager

class PlayerConfigurator(private val configManager: ConfigManager) {
    companion object

    /**
     * Reading partnerId in the constructor resolves this module during construction.
     */
    private val kalturaModule by lazyNoSync {
        configManager.getModule("kaltura")
    }

    /**
     * A missing icon becomes an empty string.
     */
    val playIcon = configManager.getIcon("icon.play", moduleId = "kaltura").orEmpty()
    val pauseIcon = configManager.getIcon("icon.pause", moduleId = "kaltura").orEmpty()
    val replayIcon = configManager.getIcon("icon.replay", moduleId = "kaltura").orEmpty()

    /**
     * Null when the module or the path is absent.
     */
    val partnerId = kalturaModule?.getIntegerByPath("configuration.kalturaPartnerID")

    /**
     * Falls back to an empty string.
     */
    val baseUrl = kalturaModule?.getStringByPath("configuration.kalturaBaseURL") ?: ""
}
