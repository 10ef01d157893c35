/*
 * Turns a (T) -> Unit lambda into an Observer that hands every onChanged value to it unchanged.
 */
package com.priveren.vc.ui.dashboard.progress

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 *  SAM conversion [Observer] for wrapping [function]
 */
internal class VmFunctionObserver<T>(private val function: (T) -> (Unit)) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) = function(t)

    /**
     * Equality ignores the wrapper class: any Observer that is also a FunctionAdapter matches when
     * the two delegates are equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * The hash comes from the delegate, which keeps it consistent with equals, so equal wrappers
     * always share a hash code.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
