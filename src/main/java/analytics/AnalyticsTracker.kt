/*
 * Sends analytics events through a LillyAnalytics instance that is set up at construction with
 * normal logging and one app provider. Both track methods build a parameter map from the optional
 * dimensions, then wrap the name and the map in an EventWithParams. identifyUser saves or clears
 * the user id on that same instance.
 */
package analytics

import android.content.Context
import com.priveren.ddcs.lillyanalytics.LillyAnalytics
import com.priveren.ddcs.lillyanalytics.loglevel.AnalyticsLogLevel
import com.priveren.vc.common.enums.CustomDimensType
import providers.AppAnalyticsProvider

/**
 * a wrapper around the actual library
 */
class AnalyticsTracker (context: Context) : EventTracker {

    private val tracker: LillyAnalytics<AppAnalyticsEvent> = LillyAnalytics(context)

    init {
        tracker.setLogLevel(AnalyticsLogLevel.NORMAL)
        tracker.addProvider(AppAnalyticsProvider(context))
    }

    override fun trackActionEvent(actionEvent: ActionEvent, customDimens: CustomDimens?) {
        // The name is the screen value, an underscore, then the event value; screen "home" and
        // event "tap" give "home_tap".
        val eventName = actionEvent.screenType.value.plus("_").plus(actionEvent.eventType.value)

        // The map stays empty when customDimens is null, and only the non-null country and locale
        // values are copied into it.
        val params = HashMap<String, Any>()
        customDimens?.let {
            customDimens.country?.let {
                params[CustomDimensType.COUNTRY.type] = it
            }
            customDimens.currentLocale?.let {
                params[CustomDimensType.CURRENT_LOCALE.type] = it
            }
        }

        tracker.sendEvent(AppAnalyticsEvent.EventWithParams(eventName, params))
    }

    override fun trackConstructedEvent(constructedEvent: String, customDimens: CustomDimens?) {
        val params = HashMap<String, Any>()
        customDimens?.let {
            customDimens.country?.let {
                params[CustomDimensType.COUNTRY.type] = it
            }
            customDimens.currentLocale?.let {
                params[CustomDimensType.CURRENT_LOCALE.type] = it
            }
        }
        tracker.sendEvent(AppAnalyticsEvent.EventWithParams(constructedEvent, params))
    }

    /**
     * A null id, which is also the default, clears the stored id instead of saving one.
     */
    fun identifyUser(userId: String? = null) {
        userId?.let {
            tracker.saveUserId(userId)
        } ?: run {
            tracker.clearUserId()
        }
    }
}
