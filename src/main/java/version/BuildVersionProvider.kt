package version

import android.os.Build

/**
 * Tells the permission screens which Android generation the device runs: before Android 12 (API 31)
 * Bluetooth scanning needs the location permission, from Android 12 on it has its own permissions.
 */
class BuildVersionProvider {

    /** True below Android 12 (API 31), where Bluetooth scanning rests on the location permission. */
    fun isLegacyVersion(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
}
