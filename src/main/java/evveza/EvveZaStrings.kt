/*
 * Reads four offline-success texts from the evveZa config module once, when the object is built. A
 * missing module or path yields an empty string, so callers never get null. The properties keep
 * the values read at construction.
 */
package evveza

import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager

/**
 * this class retrieves and maintains medication log dynamic data from the configured JSON
 */
class EvveZaStrings(private val configManager: ConfigManager) {
    companion object

    /**
     * This is null when the module is absent, which makes every property below an empty string.
     */
    private val evveZa = configManager.getModule("evveZa")

    val title = evveZa?.getStringByPath(
        "component.lorriDex.component.success.component.offline.text.lblTitle"
    ) ?: ""
    val subtitle = evveZa?.getStringByPath(
        "component.lorriDex.component.success.component.offline.text.lblSubtitle"
    ) ?: ""
    val primaryButtonTitle = evveZa?.getStringByPath(
        "component.lorriDex.component.success.component.offline.text.btnPrimaryTitle"
    ) ?: ""
    val secondaryButtonTitle = evveZa?.getStringByPath(
        "component.lorriDex.component.success.component.offline.text.btnSecondaryTitle"

    ) ?: ""
}
