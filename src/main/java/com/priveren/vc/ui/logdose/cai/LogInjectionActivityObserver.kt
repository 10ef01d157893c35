/*
 * Wraps a one-argument function as a LiveData observer, so each changed value goes straight to
 * that function.
 */
package com.priveren.vc.ui.logdose.cai

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LogInjectionActivityObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers count as equal, and hash alike, when they hold the same function, so
        // equality follows the wrapped function.
        if (other is Observer<*> && other is FunctionAdapter) return (this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate())
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
