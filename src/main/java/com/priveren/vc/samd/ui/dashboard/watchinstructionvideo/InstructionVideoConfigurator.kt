/*
 * Reads the instruction video list from the "watchInstructionVideo" config module and hands it to
 * the config manager's generic parser, which turns it into typed items.
 */
package com.priveren.vc.samd.ui.dashboard.watchinstructionvideo

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.manager.ConfigManager

class InstructionVideoConfigurator(private val configManager: ConfigManager) {

    private val videoListElement = configManager.getModule("watchInstructionVideo")

    fun readInstructionVideos(): List<InstructionVideoItems>? {
            // A null element stays null, but a non-array element at this path makes the cast
            // throw.
            val videoListStructure = (videoListElement?.getElementByPath("other.instructionVideoList")) as JsonArray?

            return configManager.parseJsonType(
           json = videoListStructure,
           typeOfT = object : TypeToken<List<InstructionVideoItems>>() {}.type
        )
    }

    companion object {

    }
}
