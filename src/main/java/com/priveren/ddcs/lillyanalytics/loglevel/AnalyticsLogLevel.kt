package com.priveren.ddcs.lillyanalytics.loglevel

/**
 * Defines the log level for analytics.
 */
enum class AnalyticsLogLevel {
    /**
     * NORMAL sends parameters unchanged; VERBOSE adds API level, device, model and product.
     */
    NORMAL,
    VERBOSE
}
