/*
 * Exposes the set-up screen's title and body as properties that look the config up again on every
 * read.
 */
package app.medicationplan

import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager

/**
 * Texts of the about-auto-injector set-up screen, read from the "medicationPlanSetup" config
 * module (empty when the module or key is absent), as the other set-up plan configurators do.
 */
class MedicationPlanSetup(private val configManager: ConfigManager) {

    /**
     * This is a getter, not a stored value, so a reloaded config is seen on the next read of
     * either text.
     */
    private val medicationPlan get() = configManager.getModule("medicationPlanSetup")

    val titleText: String
        get() = medicationPlan?.getStringByPath("aboutAutoInjector1.text.title") ?: ""

    val bodyText: String
        get() = medicationPlan?.getStringByPath("aboutAutoInjector1.text.body") ?: ""
}
