/*
 * Reads the support screen's savings program settings out of ConfigManager and hands them to
 * callers as strings, an Int, a Boolean or parsed config objects. Icons, the asterisk, the
 * selected program id, the smart savings flag and the support module are read once when the
 * instance is built, so their getters do not see later changes in ConfigManager. The other getters
 * query ConfigManager on each call. Missing text gives an empty string and a missing add-on year
 * gives 0.
 */
package com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getIntegerByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import app.events2.EventDialog
import enrollment.CopayDetail
import enrollment.SavingsProgram

class SavingsProgramSupportConfig(
    private val configManager: ConfigManager,
    featureFlagManager: FeatureAvailabilityChecker
) {

    /**
     * A null icon lookup becomes an empty string, so the icon getters never return null.
     */
    private val navBackIcon: String = configManager.getIcon("icon.navBack", "global") ?: ""
    private val phoneIcon: String = configManager.getIcon("icon.phoneIcon", "support") ?: ""
    /**
     * This cached support module is used by the government alert and add-on year getters, while
     * the other support getters fetch the module again on each call.
     */
    private val supportConfig = configManager.getModule("support")
    /**
     * The lookup walks global, then text, then asterisk, and a null at any step gives an empty
     * string. When present, text must be a JSON object and asterisk a primitive, or the cast
     * throws.
     */
    private val asterisk = (
        (configManager.getModule("global")?.getElementByPath("text") as JsonObject?)
            ?.getElementByPath("asterisk") as JsonPrimitive?
        )
        ?.asString
        .orEmpty()
    private val programCode = configManager.getSelectedProgramId()
    /**
     * The flag is sampled once here, so isSmartSavingsEnabled keeps this value for the life of the
     * instance.
     */
    private val smartSavingsEnabled = featureFlagManager.isFeatureEnabled(ProgramFeature.SmartSavingsProgram)

    fun getCallButtonText(): String {
        return configManager
            .getModule("support")
            ?.getStringByPath("component.supportServicesInfo.text.btnCall").orEmpty()
    }

    fun getBrandProgram(): CSPBrandProgram {
        return configManager.getCspBrandProgram()
    }

    fun getAsterisk(): String {
        return asterisk
    }

    fun getNavBackIcon(): String {
        return navBackIcon
    }

    fun getPhoneIcon(): String {
        return phoneIcon
    }

    fun getGovernmentPrescriptionAlert(): EventDialog? {
        val alertElement: JsonObject? = supportConfig
            ?.getElementByPath("component.supportServicesInfo.other.savingsProgram.other.enrolled.governmentProgram.alert.governmentPrescription") as JsonObject?
        return configManager.parseJson(alertElement, EventDialog::class.java)
    }

    fun getProgramCode(): String? {
        return programCode
    }

    fun getFallbackExpiryTerms(): String {
        return configManager
            .getModule("support")
            ?.getStringByPath("component.oralSavingsProgramCard.text.savingsCardFallbackExpiryTerms")
            .orEmpty()
    }

    fun getSavingsProgramConfig(): SavingsProgram? {
        val configJson: JsonObject? = configManager
            .getModule("support")
            ?.getElementByPath("component.supportServicesInfo.other.savingsProgram") as JsonObject?
        return configManager.parseJson(configJson, SavingsProgram::class.java)
    }

    fun getOralSavingsCardText(): CopayDetail? {
        val configJson: JsonObject? = configManager
            .getModule("support")
            ?.getElementByPath("component.oralSavingsProgramCard.text") as JsonObject?
        return configManager.parseJson(configJson, CopayDetail::class.java)
    }

    fun isSmartSavingsEnabled(): Boolean {
        return smartSavingsEnabled
    }

    /**
     * A missing support module or a missing value yields 0 instead of null.
     */
    fun getAddOnYearValue(): Int {
        return supportConfig
            ?.getIntegerByPath("component.oralSavingsProgramCard.other.supportSavingsProgramCardAddOnYearValue")
            ?: 0
    }

    companion object
}
