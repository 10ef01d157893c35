/*
 * Wraps a (T) -> Unit as a lifecycle Observer, forwarding each value to it.
 */
package com.priveren.vc.ui.profile

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Function1 observer
 *
 * @property function function interface
 * @constructor
 * Create function observer
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function.invoke(value)
    /**
     * Equality and hashCode both rest on the wrapped function, so two wrappers of one function are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()
}
