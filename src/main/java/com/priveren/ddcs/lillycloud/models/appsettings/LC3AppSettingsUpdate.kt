package com.priveren.ddcs.lillycloud.models.appsettings

/**
 * Body of the app settings update: the settings to store, by name.
 */
data class LC3AppSettingsUpdate(
    val settings: Map<String, String>
)
