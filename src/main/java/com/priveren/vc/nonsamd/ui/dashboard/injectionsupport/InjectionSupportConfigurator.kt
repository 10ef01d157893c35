/*
 * Supplies the injection-support screens' texts and icon names from configuration, turning any
 * missing module or path into an empty string. Text getters read fixed paths from the "support"
 * module, which is fetched through lazyNoSync on first use, while both icon names are read eagerly
 * when the instance is built. getConfirmPhoneBody also fills in the program title and the
 * configured phone number.
 */
package com.priveren.vc.nonsamd.ui.dashboard.injectionsupport

import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.replaceSupportPhoneNumber
import com.priveren.vc.common.manager.ConfigManager

class InjectionSupportConfigurator(
	private val configManager: ConfigManager
) {

	companion object {
		private const val SUPPORT_ICON_IDENTIFIER = "support"
		private const val GLOBAL_ICON_IDENTIFIER = "global"
	}

	/**
	 * Deferred until the first getSupportModule call, so building the configurator does not fetch
	 * the module; the two icons below, by contrast, are resolved in the constructor.
	 */
	private val supportModule = lazyNoSync { configManager.getModule(SUPPORT_ICON_IDENTIFIER) }
	/**
	 * The back icon comes from the "global" identifier rather than "support"; orEmpty turns a
	 * missing icon into an empty name.
	 */
	private val navBackIcon = configManager.getIcon("icon.navBack", GLOBAL_ICON_IDENTIFIER).orEmpty()
	private val phoneIcon = configManager.getIcon("icon.phoneIcon", SUPPORT_ICON_IDENTIFIER).orEmpty()

	private fun getSupportModule() = supportModule.value

	fun getCallButtonText(): String {
		return getSupportModule()?.getStringByPath("component.supportServicesInfo.text.btnCall").orEmpty()
	}

	fun getContinueButtonText(): String {
		return getSupportModule()?.getStringByPath("component.supportServicesInfo.other.injectionSupport.text.btnContinue").orEmpty()
	}

	fun getPhoneTitle(): String {
		return getSupportModule()?.getStringByPath("component.confirmPhone.text.lblTitle").orEmpty()
	}

	fun getEnrolledDescription(): String {
		return getSupportModule()?.getStringByPath("component.supportServicesInfo.other.injectionSupport.other.enrolled.text.lblDescription").orEmpty()
	}

	fun getNotEnrolledDescription(): String {
		return getSupportModule()?.getStringByPath("component.supportServicesInfo.other.injectionSupport.other.notEnrolled.text.lblDescription").orEmpty()
	}

	fun getNavBackIcon(): String = navBackIcon

	fun getPhoneIcon(): String {
		return phoneIcon
	}

	fun getEnrolledHeader(): String {
		return getSupportModule()?.getStringByPath("component.supportServicesInfo.other.injectionSupport.other.enrolled.text.lblHeader").orEmpty()
	}

	fun getNotEnrolledHeader(): String {
		return getSupportModule()?.getStringByPath("component.supportServicesInfo.other.injectionSupport.other.notEnrolled.text.lblHeader").orEmpty()
	}

	fun getConfirmPhoneBody(programTitle: String): String {
		// Substitution order is brand first, then phone: a body "Join {brandAppName}" with
		// programTitle "X" becomes "Join X" before replaceSupportPhoneNumber runs on the result.
		val confirmPhoneNumberBody = getSupportModule()?.getStringByPath("component.confirmPhone.text.lblBody").orEmpty()
		// String.replace swaps every occurrence of the placeholder, not just the first.
		val brandProgram = confirmPhoneNumberBody.replace(
			oldValue = "{brandAppName}",
			newValue = programTitle,
		)
		val phoneNumber = configManager.getPhoneNumber()
		return brandProgram.replaceSupportPhoneNumber(phoneNumber)
	}

	fun getRequestSupportButtonText(): String {
		return getSupportModule()?.getStringByPath("component.supportServicesInfo.other.injectionSupport.other.notEnrolled.text.btnRequestSupport").orEmpty()
	}

	fun getSupportTitle(): String {
		return getSupportModule()?.getStringByPath("component.supportServicesInfo.other.injectionSupport.text.lblTitle").orEmpty()
	}
}
