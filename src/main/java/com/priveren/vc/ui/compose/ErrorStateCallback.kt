/*
 * Keeps a Compose Boolean state true exactly while an observed EditTextState equals ERROR,
 * updating on each property change.
 */
package com.priveren.vc.ui.compose

import androidx.compose.runtime.MutableState
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.priveren.vc.common.enums.EditTextState

class ErrorStateCallback(
    private val errorState: MutableState<Boolean>,
    private val editTextState : ObservableField<EditTextState>
): Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // A null field compares unequal to ERROR, so it yields false.
        errorState.value = editTextState.get() == EditTextState.ERROR
    }
}
