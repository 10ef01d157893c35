package analytics

import com.priveren.ddcs.lillyanalytics.AnalyticsProvider

/**
 * sealed class for all analytics events
 */
sealed class AppAnalyticsEvent : com.priveren.ddcs.lillyanalytics.AnalyticsEvent {

    /**
     * The only subtype, so the exhaustive when blocks below need no else branch; adding a subtype
     * forces both to handle it.
     */
    class EventWithParams(
        val event: String,
        val bundle: HashMap<String, Any>?
    ) : AppAnalyticsEvent()

    /**
     * All analytics events must provide an implementation of this function to return the
     * analytics event name.  The parameter is the analytics provider for which the analytics
     * event is sent and the function is called.  Providing the AnalyticsProvider allows
     * specific names to be returned if are to be different when sent to a specific analytics
     * destination.
     */
    override fun getEventName(
        provider: AnalyticsProvider,
    ): String {
        /**
         * The same name is returned for every provider, so all destinations receive an identical
         * event name.
         */
        return when (this) {
            is EventWithParams -> this.event
        }
    }

    /**
     * All analytics events must provide an implementation of this function to return the
     * analytics event parameters.  The parameter is the analytics provider for which the analytics
     * event is sent and the function is called.
     */
    override fun getParameters(
        provider: AnalyticsProvider,
    ): HashMap<String, Any>? {
        // A null map is passed through unchanged, so an event may carry no parameters at all.
        return when (this) {
            is EventWithParams -> this.bundle
        }
    }
}
