/*
 * Builds the plan details screen's text and colour from ConfigManager modules and program configs,
 * keyed on the user's selected program. The medicationPlan module is looked up through a lazy
 * property and shared by formatBody and getDetailsTitle. Other lookups go to ConfigManager on each
 * call. Missing programs, modules or keys fall back to empty strings or an empty list, so callers
 * never receive null text.
 */
package com.priveren.vc.samd.ui.dashboard.plandetails

import app.condition.Condition2
import com.priveren.digh.ltshared.medical.dosage.DosageProvider
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.parseColorSafe
import com.priveren.vc.common.extensions.replaceTrademark
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager

class PlanDetailsConfigurator(
    private val configManager: ConfigManager,
    private val preferenceManager: PreferenceManager
) {

    private val medicationPlanModule by lazyNoSync {
        configManager.getModule("medicationPlan")
    }

    /**
     * Resolves the program id stored under "selected_program" against the program configs and maps
     * that program's condition ids to condition configs.
     */
    fun getSelectedConditions(): List<Condition2> {
        val programId = preferenceManager.getString("selected_program")
        // A missing preference, no program configs or no matching program all make conditionIds
        // null, which yields an empty list.
        val conditionIds = configManager.getProgramConfigs()?.find { it.id == programId }?.conditions
        // Condition ids with no config are dropped by mapNotNull rather than failing the whole
        // list.
        return conditionIds?.mapNotNull { configManager.getConditionConfig(it) }  ?: emptyList()
    }

    fun getProgramName(): String = configManager.getMedicationPharmaceuticalName()

    fun getSelectedProgramId(): String? = configManager.getSelectedProgramId()

    /**
     * Returns "" when no program is selected; otherwise fills the "{program}" placeholder of the
     * program's medicationTitle with its trademark-adjusted title.
     */
    fun getMedicationTitle(): String {
        val selectedProgramId = configManager.getSelectedProgramId() ?: return ""
        val program = configManager.getPrograms()?.find { it.getStringByPath("id") == selectedProgramId }

        val medicationTitle = program?.getStringByPath("medicationTitle") ?: ""
        val title = program?.getStringByPath("title")?.replaceTrademark(configManager.getTrademarkUnicode()) ?: ""
        // Example: medicationTitle "Your {program} plan" and title "Acme" give "Your Acme plan"; a
        // missing medicationTitle gives "" whatever the title is.
        return medicationTitle.replace("{program}", title)
    }

    /**
     * Fills the body template's placeholders. The display unit becomes the WEEK enum name plus a
     * trailing space, so "{condition}: {displayUnit}{frequency}" with "asthma" and "3" gives
     * "asthma: WEEK 3".
     */
    fun formatBody(condition: String, numberOfWeeks: String): String = (medicationPlanModule?.getStringByPath("text.lblBody") ?: "")
        .replace(CONDITION_PLACEHOLDER, condition)
        .replace(FREQUENCY_PLACEHOLDER, numberOfWeeks)
        .replace(THE_WEEK_PLACEHOLDER, "${DosageProvider.DisplayUnit.WEEK.name} ")

    fun getDetailsTitle(): String {
        return medicationPlanModule?.getStringByPath("component.medicationDetails.text.lblTitle") ?: ""
    }

    fun getPrimaryColor(): Int {
        return parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT))
    }

    fun getTreatmentMapButtonTitle(): String {
        // Unlike medicationPlanModule, this module is fetched again on every call.
        val treatmentMapCardModule = configManager.getModule("treatmentMapCard")
        return treatmentMapCardModule?.getStringByPath("text.btnTitle") ?: ""
    }

    companion object {
        private const val CONDITION_PLACEHOLDER = "{condition}"
        private const val FREQUENCY_PLACEHOLDER = "{frequency}"
        private const val THE_WEEK_PLACEHOLDER = "{displayUnit}"
    }
}
