/*
 * Supplies the enrolled injection-support screen's header, description, call-button text and phone
 * icon, all taken from the shared configurator.
 */
package com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled

import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportConfigurator

class InjectionSupportEnrolledVM(imageAssetManager: ImageAssetManager, private val injectionSupportConfigurator: InjectionSupportConfigurator) : BaseViewModel() {
	val callButtonText: String
		get() = injectionSupportConfigurator.getCallButtonText()
	val enrolledDescription: String
		get() = injectionSupportConfigurator.getEnrolledDescription()
	/**
	 * Unlike the text properties, which query the configurator again on every get, this drawable
	 * is resolved once at construction.
	 */
	val icon = imageAssetManager.getDrawable(injectionSupportConfigurator.getPhoneIcon())
	val enrolledHeader: String
		get() = injectionSupportConfigurator.getEnrolledHeader()
}
