package com.priveren.vc.common.extensions

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Returns null instead of throwing when the receiver is null or not of the requested type.
 */
fun <T> Any?.castOrNull(type: Class<T>): T? {
    return if (this == null || !type.isAssignableFrom(this::class.java)) {
        null
    } else {
        this as T
    }
}

/**
 * Points the settings screen at this app's own package; requireActivity throws if the fragment is
 * detached.
 */
fun Fragment.openAppSettings() {
    val intent = createAppDetailsIntent()
    intent.data = Uri.fromParts("package", requireActivity().packageName, null)
    startActivity(intent)
}

/**
 * Checks the fragment itself, then its direct parent, then the host activity, and returns the
 * first match.
 */
fun <T> Fragment.findAncestor(type: Class<T>): T? {
    return this.castOrNull(type) ?: this.parentFragment.castOrNull(type) ?: this.activity.castOrNull(type)
}
