/*
 * Supplies the not-enrolled injection-support screen's header, description and request-support
 * button text, re-read from the configurator on every access, plus a tracking screen name. The
 * get*Text and getImageName functions expose the same values under other names. The image is given
 * as the phone icon's name, not as a drawable.
 */
package com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.notenrolled

import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportConfigurator

class InjectionSupportNotEnrolledVM(
	imageAssetManager: ImageAssetManager,
	private val injectionSupportConfigurator: InjectionSupportConfigurator
) : BaseViewModel() {

	// region Properties
	val notEnrolledDescription: String
		get() = injectionSupportConfigurator.getNotEnrolledDescription()
	val notEnrolledHeader: String
		get() = injectionSupportConfigurator.getNotEnrolledHeader()
	/**
	 * Private drawable resolved once, at construction, from the back-navigation icon name.
	 */
	private val icon = imageAssetManager.getDrawable(injectionSupportConfigurator.getNavBackIcon())
	val requestSupportButtonText: String
		get() = injectionSupportConfigurator.getRequestSupportButtonText()
	// endregion

	fun getTrackingScreenName(): String = "support"

	// The screen's content binding (InjectionSupportNotEnrolledContentBinding) names them so.
	fun getTitleText(): String = notEnrolledHeader
	fun getBodyText(): String = notEnrolledDescription
	fun getButtonText(): String = requestSupportButtonText
	fun getImageName(): String = injectionSupportConfigurator.getPhoneIcon()
}
