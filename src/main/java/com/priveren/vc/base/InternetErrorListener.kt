package com.priveren.vc.base

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import timber.log.Timber

/**
 * Reacts only to RESULT_OK; any other result code produces no log.
 */
internal object InternetErrorListener : ActivityResultCallback<ActivityResult> {
    /** Logs when the internet error request comes back with RESULT_OK. */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            Timber.d("internet error")
        }
    }
}
