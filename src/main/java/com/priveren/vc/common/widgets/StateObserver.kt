/*
 * Copies each value the observer receives into a Compose mutable state so readers recompose.
 */
package com.priveren.vc.common.widgets

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

internal class StateObserver(
    private val state: MutableState<Any?>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        state.value = value
    }
}
