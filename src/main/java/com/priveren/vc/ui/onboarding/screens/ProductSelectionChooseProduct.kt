/*
 * Tap handler for a product card. It makes the tapped index the only selected one and sets the
 * selected flag from the set. It then points the onboarding data at the tapped product and logs
 * the tap with the product id. The selected state is captured when the card is composed and passed
 * in.
 */
package com.priveren.vc.ui.onboarding.screens

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.repository.entity.ProductConfig
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 0 and implements Function0, so it can be passed wherever a no-argument
 * Kotlin function is expected.
 */
internal class ProductSelectionChooseProduct(
    private val isSelected: Boolean,
    private val onBoardingViewModel: OnboardingActivityVM,
    private val index: Int,
    private val item: ProductConfig
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Tapping an unselected product replaces any earlier choice, so at most one index stays
        // selected; tapping a selected one leaves the set unchanged.
        if (!isSelected) {
            // Clearing before adding keeps at most one index; for example, {0} with a tap on index
            // 3 becomes {3}.
            onBoardingViewModel.selectedProductIndices().clear()
            onBoardingViewModel.selectedProductIndices().add(index)
        }
        // Derived from the set rather than set to true, so it stays false if the set is empty.
        onBoardingViewModel.isProductSelected().value = !onBoardingViewModel.selectedProductIndices().isEmpty()
        // Choosing a product clears condition, support services and enrolment id, since those
        // belong to the earlier program; if the current data is null, null is stored.
        onBoardingViewModel.onboardingData().postValue(onBoardingViewModel.onboardingData().value?.apply {
            program = item.id
            conditionId = null
            supportServices = null
            govtEnrolmentId = null
        })
        // Logged on every tap, including taps on the product that is already selected.
        onBoardingViewModel.logEvent(EventType.TAP_PRODUCT.value, item.id)
    }
}
