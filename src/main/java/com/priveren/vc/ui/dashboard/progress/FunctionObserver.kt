/*
 * Wraps a (T) -> Unit lambda as an Observer and passes each onChanged value straight to it, with
 * equality based on that lambda.
 */
package com.priveren.vc.ui.dashboard.progress

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 *  SAM conversion [Observer] for wrapping [function]
 */
internal class FunctionObserver<T>(private val function: (T) -> (Unit)) : Observer<T>, FunctionAdapter {
    override fun onChanged(it: T) = function(it)

    /**
     * This observer equals any object that is both an Observer and a FunctionAdapter and has an
     * equal delegate, so two wrappers around one lambda compare equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
