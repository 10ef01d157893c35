/*
 * Holds the activity and, each time it is invoked in composition, calls its NavHost, so the
 * carousel's navigation graph becomes this content.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.runtime.Composable

internal class CarouselSymptomActivityContent(
    private val activity: CarouselSymptomActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Wraps the activity's NavHost so it can be passed as composable content.
        activity.NavHost()
    }
}
