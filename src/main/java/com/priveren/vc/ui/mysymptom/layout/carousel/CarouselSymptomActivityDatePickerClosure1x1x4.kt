/*
 * Opens the date picker when the date field is tapped, seeded with the view model's current
 * selection and its min and max dates, then logs the tap; the chosen date goes to
 * DateSelectedHandler.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.extensions.toPickerDate

internal class CarouselSymptomActivityDatePickerClosure1x1x4(private val activity: CarouselSymptomActivity) : () -> Unit {
    override fun invoke() {
        val binding = activity.composeBinding
        val fragmentManager = activity.supportFragmentManager
        // With no selection yet this value is null, and the safe call passes null as the picker's
        // initial date instead of converting it.
        val selectedMillis = activity.peekCarouselSymptomViewModel().selectedDateMillis().value
        binding.showDatePicker(
            fragmentManager,
            selectedMillis?.toPickerDate(),
            activity.peekCarouselSymptomViewModel().datePickerMinDate(),
            activity.peekCarouselSymptomViewModel().datePickerMaxDate(),
            selectedHandler = DateSelectedHandler(activity)
        )
        activity.logEvent(activity.peekCarouselSymptomViewModel().analyticsScreenName(), EventType.TAP_DATE_TIME)
    }
}
