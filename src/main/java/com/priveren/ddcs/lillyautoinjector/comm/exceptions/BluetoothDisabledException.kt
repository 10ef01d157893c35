package com.priveren.ddcs.lillyautoinjector.comm.exceptions

/**
 * Thrown when Bluetooth (or, on Android 11 and lower, location services) is off, so scanning or connecting cannot start.
 */
class BluetoothDisabledException(message: String, cause: Throwable? = null) : Exception(message, cause)
