/*
 * Reads the device model and maker from android.os.Build, and two build switches from JVM system
 * properties.
 */
package buildinfo

import android.os.Build

/**
 * Facts about the device and the app build. This build has no generated BuildConfig, so the two
 * build switches are read from system properties: "vc.debugBuild" (a debug build) and
 * "vc.localConfig" (take the remote configuration from the bundled config.json asset instead of
 * the cloud); both are off unless set to "true".
 */
class AndroidBuildInfo {

    /**
     * Gives an empty string rather than null when the platform leaves the field unset.
     */
    val model: String
        get() = Build.MODEL ?: ""

    val manufacturer: String
        get() = Build.MANUFACTURER ?: ""

    /**
     * The comparison ignores case, so "TRUE" also switches the build on.
     */
    fun isDebugBuild(): Boolean = java.lang.Boolean.getBoolean("vc.debugBuild")

    fun getBuildConfigLocalConfig(): Boolean = java.lang.Boolean.getBoolean("vc.localConfig")
}
