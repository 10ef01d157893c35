/*
 * Gathers the support dashboard's configuration: account and program identity from ConfigManager,
 * savings-card texts from the "support" module, an MMN number from "configurations" and an
 * enrollment URL from "webEnrollment". The support module and the smart-savings flag are read once
 * at construction, while the other two modules are fetched lazily on first use. Per-program values
 * come from matching the "selected_program" preference against each program config's id, and
 * several getters map missing data to an empty string.
 */
package com.priveren.vc.nonsamd.ui.dashboard.support

import com.google.gson.JsonObject
import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServiceDetail
import app.reporting.getSupportServices

class SupportConfigurator(
	private val configManager: ConfigManager,
	private val preferenceManager: PreferenceManager,
	featureFlagManager: FeatureAvailabilityChecker,
) {

	companion object {
		private const val SUPPORT_MODULE = "support"
		private const val WEB_ENROLLMENT_MODULE = "webEnrollment"
		private const val CONFIGURATIONS_MODULE = "configurations"
	}

	private val supportModule = configManager.getModule(SUPPORT_MODULE)
	/**
	 * LazyThreadSafetyMode.NONE takes no lock, so first access must stay on a single thread.
	 */
	private val webEnrollmentModule = lazy(LazyThreadSafetyMode.NONE) { configManager.getModule(WEB_ENROLLMENT_MODULE) }
	private val configurationsModule = lazy(LazyThreadSafetyMode.NONE) { configManager.getModule(CONFIGURATIONS_MODULE) }
	/**
	 * Captured once, so a flag change after construction is not reflected by
	 * isSmartSavingsEnabled.
	 */
	private val smartSavingsEnabled: Boolean = featureFlagManager.isFeatureEnabled(ProgramFeature.SmartSavingsProgram)


	fun getAccountId(): String = configManager.getSelectedProgramId().orEmpty()

	fun getBrandProgram(): CSPBrandProgram = configManager.getCspBrandProgram()

	fun getMmnNumber(): String {
		return configurationsModule.value?.getStringByPath(
			member = "mmnNumber"
		).orEmpty()
	}

	fun getEmailAddress(): String = configManager.getRegisteredUnicode()

	fun getSavingsCardEnrolledText(): String {
		return supportModule?.getStringByPath(
			member = "component.oralSavingsProgramCard.text.savingsCardEnrolled"
		).orEmpty()
	}

	fun getSavingsCardNotEnrolledText(): String {
		return supportModule?.getStringByPath(
			member = "component.oralSavingsProgramCard.text.savingsCardNotEnrolled"
		).orEmpty()
	}

	fun isSmartSavingsEnabled(): Boolean = smartSavingsEnabled

	/**
	 * The preference is read again for each config compared; null configs or no matching id both
	 * yield an empty string.
	 */
	fun getSelectedProgramPhoneNumber(): String = configManager.getProgramConfigs()
			?.firstOrNull { it.id == preferenceManager.getString("selected_program") }
			?.phoneNumber.orEmpty()

	fun getUserUid(): String = configManager.getPhoneNumber()

	fun getSupportServices(): List<SupportServiceDetail> {
		return configManager.getSupportServices().orEmpty()
	}

	fun getSelectedProgramAdministrationType(): String = configManager.getProgramConfigs()
			?.firstOrNull { it.id == preferenceManager.getString("selected_program") }
			?.administrationType.orEmpty()

	fun getPatientIdentifier(): String = configManager.getTrademarkUnicode()

	fun getEnrollmentUrl(): String {
		// An absent element yields an empty string, and the "prd" entry is read from inside it; a
		// non-null element that is not a JsonObject makes the cast throw ClassCastException.
		return (webEnrollmentModule.value
				?.getElementByPath("other.enrollmentURL") as JsonObject?)
				?.getStringByPath("prd").orEmpty()
	}
}
