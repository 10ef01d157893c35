/*
 * Back-navigation callback that records a back-tap event for the treatment screen, then finishes
 * the activity, in that order.
 */
package com.priveren.vc.ui.treatment

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType

internal class FinishOnBackAction(
    private val activity: TreatmentOptionsActivity,
) : () -> Unit {
  override operator fun invoke() {
    activity.run {
      trackEvent(ScreenType.TREATMENT, EventType.TAP_BACK)
      finish()
    }
  }
}
