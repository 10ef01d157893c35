/*
 * Binds the next-button handler to one slider list, and each call hands that same list to the
 * handler.
 */
package com.priveren.vc.ui.firsttimeuser

import onboarding.slider.FirstTimeUserSliderItem

internal class FirstTimeUserComposeFirstTimeUserClosure2x2x16(private val nextBtnClick: (List<FirstTimeUserSliderItem>) -> Unit, private val originalList: List<FirstTimeUserSliderItem>) : () -> Unit {
    override fun invoke() = nextBtnClick(originalList)
}
