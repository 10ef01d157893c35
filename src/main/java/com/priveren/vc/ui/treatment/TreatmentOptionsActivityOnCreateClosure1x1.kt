package com.priveren.vc.ui.treatment

/**
 * Back navigation through the navigator, without finishing the activity.
 */
internal class TreatmentOptionsActivityOnCreateClosure1x1(
    private val activity: TreatmentOptionsActivity,
) : () -> Unit {
  override operator fun invoke() {
    activity.onBackNavigation()
  }
}
