/*
 * Removes the given observer from its LiveData when the owning disposable effect is disposed,
 * ending its updates.
 */
package com.priveren.vc.common.widgets

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ObserverDisposable (
    private val data : LiveData<Any?>,
    private val observer : Observer<Any?>
) : DisposableEffectResult{
    override fun dispose() {
        data.removeObserver(observer)
    }

}
