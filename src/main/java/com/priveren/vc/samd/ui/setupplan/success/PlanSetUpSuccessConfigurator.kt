/*
 * Supplies the configured texts for the plan-setup success screen. Title and button text come from
 * the "medicationPlanSetup" module, which is fetched once, at construction. Body text is looked up
 * on each call in the selected program's module, keyed by id.
 */
package com.priveren.vc.samd.ui.setupplan.success

import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager

/**
 * This class holds the strings like title, button text and body texts used in [PlanSetUpSuccessVM].
 */
class PlanSetUpSuccessConfigurator constructor(
    private val configManager: ConfigManager
) {
    private val medicationPlanSetUp: JsonObject? by lazyNoSync { configManager.getModule("medicationPlanSetup") }

    val title = medicationPlanSetUp?.getStringByPath("planSetUpSuccess.text.title")

    val viewPlanButtonText = medicationPlanSetUp?.getStringByPath("planSetUpSuccess.text.btnViewPlan")

    fun getBodyText(id: String): String {
        val module: JsonObject? = (configManager.selectedProgramModule()
            ?.getElementByPath("medicationPlanSetup.planSetUpSuccess.other.planSetUpSuccessBodyItems") as JsonObject?)
        // A missing module or missing entry yields an empty string. For example, id "abc" reads
        // the path "abc.body".
        return module?.getStringByPath("$id.body") ?: ""
    }
}
