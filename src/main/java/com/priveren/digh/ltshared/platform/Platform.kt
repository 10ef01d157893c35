/*
 * Describes the running platform as "Android" followed by its SDK level.
 */
package com.priveren.digh.ltshared.platform

import android.os.Build

class Platform constructor() {
    val platform: String = "Android ${Build.VERSION.SDK_INT}"
}
