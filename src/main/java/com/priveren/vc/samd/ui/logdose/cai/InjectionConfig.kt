/*
 * Reads the injection flow's settings (failure text, review video id, waiting period and
 * waiting-room text) from one JSON module, fetched once at construction. Each getter walks a
 * dotted path below "component.lorriDex.component". Text blocks are turned into DisplayText
 * through the same manager's parseJson, so later changes to the module are not seen by an existing
 * instance.
 */
package com.priveren.vc.samd.ui.logdose.cai

import content.DisplayText
import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getLongByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager

/**
 * Every value is read from the "evveZa" module; if that module is absent, each getter
 * returns null or 0.
 */
class InjectionConfig(private val configManager: ConfigManager) {

    private val evveZaConfig: JsonObject? = configManager.getModule("evveZa")

    private val sessionTimeOut = evveZaConfig?.getLongByPath("component.lorriDex.component.waitingRoom.sessionTimeOut") ?: 0
    fun getFailureText(): DisplayText? {
        // The path must hold a JSON object; any other element type there makes the cast throw
        // instead of yielding null.
        val failureJson = evveZaConfig?.getElementByPath("component.lorriDex.component.failure.text") as JsonObject?
        return configManager.parseJson(failureJson, DisplayText::class.java)
    }

    fun getReviewInjectionVideoId(): String? {
        return evveZaConfig?.getStringByPath("component.lorriDex.component.reviewInjectionVideo.id")
    }

    fun getWaitingPeriod(): Long {
        return evveZaConfig?.getLongByPath("component.lorriDex.component.waitingRoom.waitingPeriod") ?: 0
    }

    fun getWaitingRoomText():DisplayText? {
        val waitingRoomJson =
            evveZaConfig?.getElementByPath("component.lorriDex.component.waitingRoom.text") as JsonObject?
        return configManager.parseJson(waitingRoomJson, DisplayText::class.java)
    }

    companion object {

    }

}
