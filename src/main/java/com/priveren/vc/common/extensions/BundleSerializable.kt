package com.priveren.vc.common.extensions

import android.os.Bundle
import java.io.Serializable

/** Receiver form of [getSerializableCompat] for a (possibly missing) bundle. */
fun <T : Serializable> Bundle?.getSerializableCompat(key: String, className: Class<T>): T? =
    getSerializableCompat(this, key, className)
