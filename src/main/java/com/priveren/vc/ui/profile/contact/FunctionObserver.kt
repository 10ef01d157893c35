/*
 * Wraps a one-argument function as a lifecycle Observer whose equality and hash follow the wrapped
 * function, so two wrappers around one function count as equal.
 */
package com.priveren.vc.ui.profile.contact

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every value to the wrapped function.
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Hashes the same delegate that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
