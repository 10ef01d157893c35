/*
 * Reads the first-time tour settings: texts and parsed JSON come from the firstTimeUser module,
 * while page ids and colours come straight from ConfigManager. The texts are looked up on every
 * access and become empty strings when the module or the path is missing.
 */
package ftue

import app.events2.EventDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager
import onboarding.slider.FirstTimeUserSliderItem

/**
 * Configuration of the first-time user tour: the texts and slider pages of the "firstTimeUser"
 * module, the alert shown when the tour ends, the page ids the selected condition lists and the
 * colours of a page.
 */
class FirstTimeUserConfigurator(private val configManager: ConfigManager) {

    private val module by lazyNoSync { configManager.getModule("firstTimeUser") }

    val titleText: String
        get() = module?.getStringByPath("text.lblTitle") ?: ""

    val subtitleText: String
        get() = module?.getStringByPath("text.lblSubtitle") ?: ""

    val buttonText: String
        get() = module?.getStringByPath("text.btnPrimary") ?: ""

    /** Alert shown when the tour is completed. */
    fun getDialog(): EventDialog? = configManager.parseJson(
        module?.getElementByPath("alert.tourCompleted") as JsonObject?,
        EventDialog::class.java
    )

    fun colorModel(ftueId: String) = configManager.getFtueColor2(ftueId)

    /** Ids of the pages the selected condition shows; null when it lists none. */
    fun getFtueIds(): List<String>? = configManager.getFirstTimeUserListItems()

    /**
     * The element at component.sliderItems must be a JSON array or the cast throws, just as the
     * alert must be an object. A missing element passes null on to the parser.
     */
    fun getSliderItems(): List<FirstTimeUserSliderItem>? = configManager.parseJsonType(
        module?.getElementByPath("component.sliderItems") as JsonArray?,
        object : TypeToken<List<FirstTimeUserSliderItem>>() {}.type
    )
}
