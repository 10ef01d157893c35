package com.priveren.ddcs.lillyanalytics

/**
 * Interface to enforce the structure of analytics.
 */
interface AnalyticsEvent {
    /**
     * Retrieve the event name for the analytics provider.
     * @param provider The analytics provider.
     * @return The event name, or null if the event is not supported.
     */
    fun getEventName(provider: AnalyticsProvider): String?

    /**
     * Retrieve the event parameters for the analytics provider.
     * @param provider The analytics provider.
     * @return The event parameters, or null if the event is not supported.
     */
    fun getParameters(provider: AnalyticsProvider): HashMap<String, Any>?
}
