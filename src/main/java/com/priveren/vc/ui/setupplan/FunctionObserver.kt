/*
 * Wraps a one-argument function as a LiveData Observer and forwards each changed value to it;
 * implementing FunctionAdapter lets equality and hashing follow the wrapped function.
 */
package com.priveren.vc.ui.setupplan

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * The hash follows the delegate so that equal wrappers also hash alike, as hash-based
     * collections require.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
