/*
 * Supplies the medication plan screens with text and card settings read from configuration JSON
 * through ConfigManager. Plan and global values come from two lazyNoSync module properties.
 * Condition, program and treatment map values are requested on each call, the first two keyed by
 * the selected_condition and selected_program preferences. Most getters fall back to an empty
 * string or list when a module or value is null.
 */
package com.priveren.vc.samd.ui.dashboard.plan

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getIntegerByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import phase.PlanDetailVM
import plansetup.PlanDetails

/**
 * Configuration class for the Plan page.
 */
class PlanConfigurator(private val configManager: ConfigManager, private val preferenceManager: PreferenceManager) {

    private val planModule by lazyNoSync { configManager.getModule("medicationPlan") }

    private val globalModule by lazyNoSync { configManager.getModule("global") }

    // DETAILS CARD
    fun getPlanDetailsCardTitle() = planModule?.let { planModule -> planModule.getStringByPath(PLAN_SETTING_CARD_TITLE) } ?: ""

    /**
     * Keeps phaseType entries whose id is among ConfigManager's phase types, in array order; ids
     * a, b, c with phase types a and c give cards a then c, if both parse.
     */
    fun getPhaseCards(): ArrayList<PlanDetailVM> {
        val phaseCards = planModule?.let { planModule -> planModule.getElementByPath(PLAN_DETAIL_CARD_PHASE) as JsonArray? }

        val cards = arrayListOf<PlanDetailVM>()

        phaseCards?.let {
            it.forEach { element ->
                with(configManager) {
                    // The == true check makes a null phase-type list drop every entry.
                    if (getPhaseTypes()?.let { phaseTypeList -> phaseTypeList.contains(element.getStringByPath("id")) } == true) {
                        // Entries that parse to null are skipped.
                        parseJson(element.asJsonObject, PlanDetailVM::class.java)?.let { phase ->
                            cards.add(phase)
                        }
                    }
                }
            }
        }

        return cards
    }

    // PLAN SETUP
    fun getReviewPlanTitle() = planModule?.let { planModule -> planModule.getStringByPath(PLAN_SETTING_NOTIFICATION_TITLE) } ?: ""

    fun getReviewPlanMessage() = planModule?.let { planModule -> planModule.getStringByPath(PLAN_SETTING_NOTIFICATION_MESSAGE) } ?: ""

    fun getReviewPlanButtonText() = planModule?.let { planModule -> planModule.getStringByPath(PLAN_SETTING_NOTIFICATION_BUTTON_TEXT) } ?: ""

    /**
     * A cardType of x resolves to component.card.x.text; a null at any step hands null to
     * parseJsonType.
     */
    fun getPlanSetupCard(cardType: String): PlanDetails? {
        val planSetupCards = planModule?.let { planModule -> planModule.getElementByPath(PLAN_SETTING_CARDS) as JsonObject? }
        val jsonObject = planSetupCards?.let { configuration ->
            configuration.getElementByPath(cardType) as JsonObject?
        }
        val planDetails = jsonObject?.let { json ->
            json.getElementByPath("text") as JsonObject?
        }
        return configManager.parseJsonType(planDetails, object : TypeToken<PlanDetails>() {}.type)
    }

    // COMPLETED PLAN SETUP
    fun getCompletedSetupTitle(): String {
        // An unset selected_program searches for an empty id.
        val product = getProductTitle(preferenceManager.getString("selected_program") ?: "")
        val title = (planModule?.let { planModule -> planModule.getStringByPath(PLAN_COMPLETED_SETUP_TITLE) } ?: "")
        // Example: Your {program} plan with product Alpha gives Your Alpha plan; an empty product
        // just drops the placeholder.
        return title.replace("{program}", product)
    }

    // UTIL METHODS
    fun getWeeksText() = globalModule?.let { globalModule -> globalModule.getStringByPath(PLAN_WEEKS_TEXT) } ?: ""

    fun getConfigVersion() = configManager.getSelectedProgramId()

    /**
     * The first program config whose id equals productId supplies the title; a null list or no
     * match gives an empty string.
     */
    fun getProductTitle(productId: String) = configManager.getProgramConfigs()?.firstOrNull {
        it.id == productId
    }?.title ?: ""

    /**
     * Returns amount, frequency and units in that order.
     */
    fun getInfusionInfo(): Triple<String, String, String> {
        val selectedAg = preferenceManager.getString("selected_condition")
        // Each value fetches the condition again; the Int? frequency goes through toString, so a
        // missing condition or value yields the text null, not an empty string.
        val frequency = configManager.getCondition(selectedAg).let { condition ->
            condition?.let { json -> json.getIntegerByPath(PLAN_INFUSION) }
        }.toString()
        val units = configManager.getCondition(selectedAg)?.let { json ->
            json.getStringByPath(PLAN_INFUSION_UNITS)
        } ?: ""
        val planInfusion = configManager.getCondition(selectedAg)?.let { json ->
            json.getStringByPath(PLAN_INFUSION_TIME)
        } ?: ""
        return Triple(planInfusion, frequency, units)
    }

    /**
     * Unlike the module properties, this module is requested on every call.
     */
    fun getTreatmentMapBody(): String = configManager.getModule("treatmentMapCard")?.let { it.getStringByPath("text.lblBody") } ?: ""

    companion object {
        /**
         * Notification paths extend PLAN_SETTING_NOTIFICATION; PLAN_WEEKS_TEXT is read from the
         * global module and the PLAN_INFUSION paths from condition JSON.
         */
        const val PLAN_SETTING_NOTIFICATION =
            "component.alert.reviewPlan"
        const val PLAN_SETTING_NOTIFICATION_TITLE =
            "$PLAN_SETTING_NOTIFICATION.title"
        const val PLAN_SETTING_NOTIFICATION_MESSAGE =
            "$PLAN_SETTING_NOTIFICATION.message"
        const val PLAN_SETTING_NOTIFICATION_BUTTON_TEXT =
            "$PLAN_SETTING_NOTIFICATION.btnPrimary"
        const val PLAN_SETTING_CARDS = "component.card"
        const val PLAN_SETTING_CARD_TITLE = "text.lblPlanDetailsCardTitleGeneric"

        const val PLAN_COMPLETED_SETUP_TITLE =
            "setup.completedSetup.text.lblTitle"
        const val PLAN_DETAIL_CARD_PHASE = "component.card.planDetails.phaseType"

        const val PLAN_WEEKS_TEXT = "text.weeks"

        const val PLAN_INFUSION = "infusion.text.dosageFrequency"
        const val PLAN_INFUSION_TIME = "infusion.text.infusionAmountPlan"
        const val PLAN_INFUSION_UNITS = "infusion.text.displayUnit"
    }
}
