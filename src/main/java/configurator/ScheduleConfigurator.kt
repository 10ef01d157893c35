/*
 * Looks up screen texts under one configuration component. stayingOnSchedule is a getter, so every
 * call walks the module again and sees the configuration as it is loaded then. Paths are
 * dot-separated and relative to the component. For example, the condition name "asthma" is read
 * from "component.asthma.text.lblDescription".
 */
package configurator

import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager

/**
 * Texts of the staying-on-schedule screen, read from the "stayingOnSchedule" component of the
 * "evveZa" module; a missing module or path gives an empty string.
 */
class ScheduleConfigurator(private val configManager: ConfigManager) {

    /**
     * A null module or a missing component path leaves this null, which each getter turns into an
     * empty string.
     */
    private val stayingOnSchedule: JsonObject?
        get() = configManager.getModule("evveZa")?.getElementByPath("component.stayingOnSchedule")

    fun getScreenTitle(): String = stayingOnSchedule?.getStringByPath("text.lblTitle").orEmpty()

    fun getScheduleDescription(): String = stayingOnSchedule?.getStringByPath("text.lblBody").orEmpty()

    /** The text configured for the user's condition, looked up by the condition's name. */
    fun getConditionDescription(conditionName: String): String =
        stayingOnSchedule?.getStringByPath("component.$conditionName.text.lblDescription").orEmpty()
}
