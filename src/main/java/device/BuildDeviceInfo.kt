/*
 * Merges four device entries with the caller's parameters. The device entries come first in
 * iteration order, and a caller value under the same key replaces the device value in place.
 */
package device

import android.content.Context
import android.os.Build

/**
 * Adds the device's details (device id and type, OS version, app version) to the query
 * parameters that the app sends with its web enrollment pages.
 */
class BuildDeviceInfo(
    private val context: Context,
    private val deviceId: String,
    private val deviceType: String
) {

    /**
     * The given parameters followed by the device details; a given key of the same name wins.
     */
    fun formatParams(params: Map<String, String?>): Map<String, String?> =
        deviceParams() + params

    private fun deviceParams(): Map<String, String?> = linkedMapOf(
        "deviceId" to deviceId,
        "deviceType" to deviceType,
        "osVersion" to Build.VERSION.RELEASE,
        "appVersion" to appVersion()
    )

    /**
     * Any failure to read the package info yields a null version instead of an exception.
     */
    private fun appVersion(): String? =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
}
