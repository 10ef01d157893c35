package com.priveren.ddcs.lillyanalytics

/**
 * Base class for analytics providers.
 * Each provider must implement how to track events and handle user ID changes.
 */
abstract class AnalyticsProvider {
    /**
     * Parameters may be null when the event gives none and log level is NORMAL.
     */
    abstract fun trackEvent(eventName: String, parameters: Map<String, Any>?)
    abstract fun onUserIdChanged(userId: String)
}
