/*
 * Wraps a one-argument function as a LiveData Observer that passes each changed value straight to
 * it; equals and hashCode follow the wrapped function, so two wrappers of one function compare
 * equal.
 */
package com.priveren.vc.ui.dashboard.support

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean = other is Observer<*> &&
        (other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode() = getFunctionDelegate().hashCode()
}
