/*
 * Exposes FAQ texts, items, search text and the primary color, read from the account module of the
 * config and from global icons. The tool texts and selected condition are read once at
 * construction and fall back to empty strings when missing. FAQ items and search text are re-read
 * on each call, so findFaqContent reparses the whole item list every time.
 */
package com.priveren.vc.nonsamd.ui.faq

import app.events2.Icon
import app.menu.SettingMenuItem
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.parseColorSafe
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.manager.PreferenceManager
import faqsearch.FaqSearch

/**
 * Configuration for the FAQ module.
 *
 * Reads the texts, items and icon names used in the FAQ UI
 * from [ConfigManager].
 */
class FaqConfig(
    private val configManager: ConfigManager,
    preferenceManager: PreferenceManager,
    private val imageAssetManager: ImageAssetManager
    ) {
    /** Icon name displayed in the back navigation arrow. */
    val navBackIcon: String = configManager.getIcon(ICON_NAV_BACK, "global") ?: ""
    /**
     * Null when the config has no account module, and the tool texts then fall back to empty
     * strings.
     */
    private var accountConfig = configManager.getModule("account")

    val toolsHeader: String =
        accountConfig?.getStringByPath(LBL_TOOLS_HEADER)
            ?: ""

    val toolsTitle: String =
        accountConfig?.getStringByPath(LBL_TOOLS_TITLE)
            ?: ""

    val toolsDescription: String =
        accountConfig?.getStringByPath(LBL_TOOLS_DESCRIPTION)
            ?: ""

    /** Currently selected condition, read from preferences. */
    val selectedCondition: String =
        preferenceManager.getString("selected_condition") ?: ""

    /**
     * Walks component.faq, then items, and parses that array with a TypeToken so Gson keeps the
     * generic element type; a null parse result becomes an empty list.
     */
    fun getFaqItems() : List<SettingMenuItem> {
        val faqObject = accountConfig?.getElementByPath<JsonObject>(FAQ)
        val items = faqObject?.getElementByPath<JsonArray>(ITEMS)
        val parseType = object : TypeToken<List<SettingMenuItem>>() {}.type
        return configManager.parseJsonType<List<SettingMenuItem>>(items, parseType) ?: emptyList()
    }

    /**
     * Follows the same walk as getFaqItems but stops at component.faq.text and parses it into a
     * single FaqSearch, which may be null.
     */
    fun getFaqSearch() : FaqSearch? {
        val faqObject = accountConfig?.getElementByPath<JsonObject>(FAQ)
        val textObject = faqObject?.getElementByPath<JsonObject>(TEXT)
        val parseType = object : TypeToken<FaqSearch>() {}.type
        return configManager.parseJsonType<FaqSearch>(textObject, parseType)
    }

    /**
     * Returns the icon of the FAQ item with the given [mContentId], if any.
     */
    fun findFaqContent(mContentId: String): Icon? {
        // When ids repeat, the first item wins; the result is null if no item matches or the match
        // has no icon.
        return getFaqItems().firstOrNull { it.id == mContentId }?.icon
    }

    fun getPrimaryColor() : Int{
        return parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT))
    }

    companion object {
        private const val ICON_NAV_BACK = "icon.navBack"
        private const val FAQ = "component.faq"
        private const val ITEMS = "items"
        private const val TEXT = "text"
        /**
         * The tools labels use full paths from the account module root, while ITEMS and TEXT are
         * relative to the FAQ object.
         */
        private const val LBL_TOOLS_HEADER = "component.faq.text.lblToolsHeader"
        private const val LBL_TOOLS_TITLE = "component.faq.text.lblToolsTitle"
        private const val LBL_TOOLS_DESCRIPTION = "component.faq.text.lblToolsDescription"
    }
}
