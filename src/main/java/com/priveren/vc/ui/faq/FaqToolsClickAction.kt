/*
 * Tapping the tools entry on the FAQ screen first logs a TAP_TOOLS analytics event for
 * ScreenType.FAQ, then opens the first-time user experience screen.
 */
package com.priveren.vc.ui.faq

import android.content.Context
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.ui.firsttimeuser.FirstTimeUserExperienceActivity

internal class FaqToolsClickAction(
  private val baseUtilityProvider: BaseUtilityProvider,
  private val context: Context,
) : Function0<Unit> {
  /**
   * Logging comes before navigation, so the tap is recorded even if starting the activity throws.
   */
  override fun invoke() {
                            baseUtilityProvider.logAnalyticsEvent(ScreenType.FAQ, EventType.TAP_TOOLS)
                            context.startActivity(FirstTimeUserExperienceActivity.createIntent(context, false))
                        }
}
