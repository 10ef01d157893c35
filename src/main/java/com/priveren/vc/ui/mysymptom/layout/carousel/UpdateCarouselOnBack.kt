/*
 * A back-press callback that forwards to the activity's onBackNavigation;
 * UpdateCarouselActivityContent registers it with BackHandler.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

internal class UpdateCarouselOnBack(
    private val activity: UpdateCarouselSymptomsActivity
) : () -> Unit {
    override fun invoke() {
        // The activity's own back handling for the shown step (the dispatcher would route back here).
        activity.onBackNavigation()
    }
}
