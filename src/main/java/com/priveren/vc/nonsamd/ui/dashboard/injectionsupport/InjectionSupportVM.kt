/*
 * Exposes the injection-support screen's back-navigation drawable and title, both read once from
 * the configurator when the view model is constructed.
 */
package com.priveren.vc.nonsamd.ui.dashboard.injectionsupport

import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.manager.ImageAssetManager

class InjectionSupportVM(
	imageAssetManager: ImageAssetManager,
	private val injectionSupportConfigurator: InjectionSupportConfigurator,
) : BaseViewModel() {
	val icon = imageAssetManager.getDrawable(injectionSupportConfigurator.getNavBackIcon())
	val titleText = injectionSupportConfigurator.getSupportTitle()
}
