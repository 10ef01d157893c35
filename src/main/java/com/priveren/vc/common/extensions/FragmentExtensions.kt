/*
 * Helpers for fragments: a cast that gives null instead of throwing, a lookup of an object of a
 * given type through the fragment, its parent and its activity, and intents for system settings
 * screens. openAppSettings fills the details intent with a package URI before starting it.
 */
package com.priveren.vc.common.extensions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * Returns null instead of throwing when the receiver is null or not of the requested type.
 */
fun <T> Any?.castOrNull(type: Class<T>): T? {
    // isAssignableFrom also accepts subclasses and implementers, so an interface type matches any
    // object implementing it.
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

/**
 * Intent for the system screen of one app's details; the caller sets the app's package as data.
 */
fun createAppDetailsIntent(): Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

/**
 * Intent for the device's network settings, where a missing internet connection can be fixed.
 */
fun createSettingsIntent(): Intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
