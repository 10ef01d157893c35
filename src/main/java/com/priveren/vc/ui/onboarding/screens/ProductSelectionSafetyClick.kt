/*
 * Tap handler for a product's summary-and-warning line. It opens the product's safety URL through
 * a loader from the utility provider, then logs the tap with the product id.
 */
package com.priveren.vc.ui.onboarding.screens

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.repository.entity.ProductConfig
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ProductSelectionSafetyClick(
    private val onBoardingViewModel: OnboardingActivityVM,
    private val item: ProductConfig,
    private val baseUtilityProvider: BaseUtilityProvider
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // With no safety URL for this product nothing opens, but the tap is still logged.
        onBoardingViewModel.productSafetyUrl(item.id)?.let {
            // A new loader is created on each tap and called once with the URL.
            baseUtilityProvider.createUrlLoader().invoke(it)
        }
        onBoardingViewModel.logEvent(EventType.TAP_PRODUCT_SAFETY.value, item.id)
    }
}
