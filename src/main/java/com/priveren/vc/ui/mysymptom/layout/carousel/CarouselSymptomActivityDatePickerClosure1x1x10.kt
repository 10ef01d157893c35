/*
 * Handles the logbook tap by logging it under the view model's screen name, then setting RESULT_OK
 * before finish so the caller receives that result.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import android.app.Activity
import com.priveren.vc.common.analytics.EventType

internal class CarouselSymptomActivityDatePickerClosure1x1x10(private val activity: CarouselSymptomActivity) : () -> Unit {
    override fun invoke() {
        activity.logEvent(activity.peekCarouselSymptomViewModel().analyticsScreenName(), EventType.TAP_LOGBOOK)
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
