/*
 * Bridges a LiveData into Compose state. The state starts from the live data's current value, or
 * initial, and an observer tied to the current lifecycle owner writes later values into it.
 */
package com.priveren.vc.common.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * The value of [liveData] as composition state, [initial] until it has one: a [StateObserver] writes each value
 * into the state while the screen is shown, and the [ObserverDisposable] detaches it when the caller leaves.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> rememberSliderValue(liveData: LiveData<T>, initial: T): State<T> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on liveData, so a different LiveData gets a fresh state seeded from its current value.
    // A value already present shows on the first frame instead of initial.
    val state: MutableState<Any?> = remember(liveData) { mutableStateOf(liveData.value ?: initial) }
    // The effect restarts whenever liveData or the lifecycle owner changes, attaching a new
    // observer for the new pair.
    DisposableEffect(liveData, lifecycleOwner) {
        val observer = StateObserver(state)
        // Viewed as LiveData<Any?> so the observer, which writes into a MutableState<Any?>, fits
        // its type.
        val data = liveData as LiveData<Any?>
        data.observe(lifecycleOwner, observer)
        ObserverDisposable(data, observer)
    }
    return state as State<T>
}
