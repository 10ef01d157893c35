package com.priveren.vc.common.repository.entity

/**
 * Stored app preferences (table AppPreferences): one row with the time the configuration was last
 * updated.
 */
data class AppPreferences(
    var id: Int = 1,
    var lastUpdateTimestampConfig: Long? = null
)
