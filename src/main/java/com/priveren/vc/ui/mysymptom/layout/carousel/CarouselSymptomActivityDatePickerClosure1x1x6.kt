/*
 * Handles the close tap by logging it, running the activity's back handling, and then overriding
 * the pending transition with the stay and bottom-out animations.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType

internal class CarouselSymptomActivityDatePickerClosure1x1x6(
    private val activity: CarouselSymptomActivity,
    private val scope: ConstraintLayoutScope
) : () -> Unit {
    override fun invoke() {
        activity.logEvent(activity.peekCarouselSymptomViewModel().analyticsScreenName(), EventType.TAP_CLOSE)
        activity.handleBack()
        activity.overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)
    }
}
