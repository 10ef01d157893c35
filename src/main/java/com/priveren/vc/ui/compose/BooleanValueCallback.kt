/*
 * Mirrors an ObservableBoolean into a Compose MutableState on each data-binding property change.
 */
package com.priveren.vc.ui.compose

import androidx.compose.runtime.MutableState
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class BooleanValueCallback(
    private val state: MutableState<Boolean>,
    private val observable: ObservableBoolean
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // Ignores sender and propertyId and rereads the observable.
        state.value = observable.get()
    }
}
