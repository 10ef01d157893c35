/*
 * Wraps a LiveData in a MediatorLiveData that re-emits changed, non-null values; the observer
 * object holds the last value, so each returned LiveData tracks its own.
 */
package com.priveren.vc.common.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Forwards only values that differ from the last one seen. Null updates are tracked but never
 * emitted, so observers never get null.
 */
fun <T> LiveData<T>.distinctLiveData(): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this, object : Observer<T> {
        private var initialized = false
        private var lastValue: T? = null
        override fun onChanged(currentValue: T) {
            if (!initialized) {
                initialized = true
                lastValue = currentValue
                currentValue?.let { result.value = it }
            } else if ((currentValue == null && lastValue != null) || currentValue != lastValue) {
                lastValue = currentValue
                currentValue?.let { result.value = it }
            }
        }
    })
    return result
}
