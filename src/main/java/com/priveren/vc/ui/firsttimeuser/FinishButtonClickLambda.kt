package com.priveren.vc.ui.firsttimeuser

import onboarding.slider.FirstTimeUserSliderItem

/**
 * Click action of the finish button: passes [originalList] to [finishBtnClick].
 *
 * @param finishBtnClick the callback for the finish button click.
 * @param originalList the slider items handed to the callback.
 */
internal class FinishButtonClickLambda(private val finishBtnClick: (onFinishButtonClick: List<FirstTimeUserSliderItem>) -> Unit, private val originalList: List<FirstTimeUserSliderItem>) : () -> Unit {

    /**
     * The list captured at construction is passed on every click, unchanged, whatever page is
     * shown.
     */
    override fun invoke() {
        finishBtnClick(originalList)
    }
}
