/*
 * Resolves theme colors from configuration by ColorSheet key and turns each configured value into
 * a color int through parseColorSafe. getBlackColor and getDefaultBlackColor read the same BLACK
 * entry, so they return the same value.
 */
package app.support

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.extensions.parseColorSafe
import com.priveren.vc.common.manager.ConfigManager

class ThemeColors(private val configManager: ConfigManager) {

    fun getBlackColor(): Int {
        return parseColorSafe(configManager.getColor(ColorSheet.BLACK))
    }

    fun getDefaultBlackColor(): Int {
        return parseColorSafe(configManager.getColor(ColorSheet.BLACK))
    }

    fun getPrimaryColor(): Int {
        return parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT))
    }

    fun getBlack38Color(): Int {
        return parseColorSafe(configManager.getColor(ColorSheet.BLACK_38))
    }
}
