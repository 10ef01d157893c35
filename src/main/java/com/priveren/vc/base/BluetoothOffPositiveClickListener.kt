package com.priveren.vc.base

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import timber.log.Timber

/**
 * Logs only when the result is RESULT_OK; cancelled or other results are dropped.
 */
internal object BluetoothOffPositiveClickListener : ActivityResultCallback<ActivityResult> {
    /**Positive clicK listener on bluetooth off dialog box when bluetooth intent is invoked */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            Timber.d("bluetooth off positive click")
        }
    }
}
