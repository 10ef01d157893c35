package com.priveren.vc.base

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import timber.log.Timber

/**
 * Logs only a RESULT_OK outcome; any other result code is ignored silently.
 */
internal object BluetoothEnabledListener : ActivityResultCallback<ActivityResult> {
    /** Logs when the bluetooth enable request comes back with RESULT_OK. */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            Timber.d("bluetooth enabled error")
        }
    }
}
