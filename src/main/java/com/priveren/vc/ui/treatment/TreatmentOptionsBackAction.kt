/*
 * Wraps the treatment activity's back navigation as a no-argument function for the screen's back
 * controls.
 */
package com.priveren.vc.ui.treatment

/**
 * Back navigation through the navigator, without finishing the activity.
 */
internal class TreatmentOptionsBackAction(
    private val activity: TreatmentOptionsActivity,
) : () -> Unit {
  override operator fun invoke() {
    activity.onBackNavigation()
  }
}
