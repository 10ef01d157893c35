/*
 * Checks and requests the runtime permissions that the Bluetooth flow needs, and reads whether the
 * adapter is on. getCombinedPermissions picks the permission list by API level, and every
 * permission check runs through it into isGranted, so the three has/is permission methods always
 * agree. isLoggingAllowed adds the adapter state on top. Requests go through a launcher the caller
 * registered, and that launcher receives the result.
 */
package com.priveren.vc.common.manager

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

/**
 * Runtime permissions and Bluetooth state that the auto-injector (CAI) flow and the reminders
 * need. From Android 12 on Bluetooth needs the scan and connect permissions; before that scanning
 * for the device needs the fine location permission.
 */
class BluetoothPermissionHelper(private val context: Context) {

    /** The permissions to ask for at once when auto logging is set up. */
    fun getCombinedPermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    fun requestPermissions(permissions: List<String>, launcher: ActivityResultLauncher<Array<String>>) {
        launcher.launch(permissions.toTypedArray())
    }

    fun isBluetoothPermissionGranted(): Boolean = getCombinedPermissions().all(::isGranted)

    fun hasBluetoothPermission(): Boolean = isBluetoothPermissionGranted()

    fun hasPermissions(): Boolean = isBluetoothPermissionGranted()

    /**
     * This check is independent of getCombinedPermissions: either location grant counts, so coarse
     * location alone is enough here.
     */
    fun isLocationPermissionGranted(): Boolean =
        isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

    fun isBluetoothEnabled(): Boolean {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        // A missing Bluetooth service or a null adapter reads as disabled.
        return manager?.adapter?.isEnabled == true
    }

    /** Auto logging works only with the permissions granted and Bluetooth switched on. */
    fun isLoggingAllowed(): Boolean = hasPermissions() && isBluetoothEnabled()

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
