/*
 * Handles the continue tap by logging it under the view model's screen name, then navigating the
 * given NavController to the "symptoms" route, which must exist in its graph or navigate throws.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.navigation.NavController
import com.priveren.vc.common.analytics.EventType

internal class CarouselSymptomActivityDatePickerClosure1x1x13(
    private val activity: CarouselSymptomActivity,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        activity.logEvent(activity.peekCarouselSymptomViewModel().analyticsScreenName(), EventType.TAP_CONTINUE)
        navController.navigate("symptoms")
    }
}
