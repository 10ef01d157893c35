/*
 * Wraps a function as a lifecycle Observer that forwards each new value to it; equality and hash
 * code follow the wrapped function.
 */
package com.priveren.vc.ui.forgotpassword

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(o: Any?): Boolean {
        val other = o
        val observer = other as? Observer<*>
        // Any other observer type yields null here, which never matches the non-null delegate, so
        // the two compare unequal.
        return ((observer as? FunctionAdapter)?.functionDelegate == functionDelegate)
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
