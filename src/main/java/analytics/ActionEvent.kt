/*
 * Pairs a screen type with an event type; AnalyticsTracker joins both into the event name.
 */
package analytics

import android.os.Bundle
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType

open class ActionEvent(
    val screenType: ScreenType,
    val eventType: EventType,
    private val params: Bundle? = null,
)
