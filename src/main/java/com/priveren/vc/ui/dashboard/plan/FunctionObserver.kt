package com.priveren.vc.ui.dashboard.plan

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every change to the wrapped function; equal to any adapter over the same function.
internal class FunctionObserver(private val `function`: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    public override fun getFunctionDelegate(): Function<*> = function

    /**
     * Null values are passed through to the function unchanged.
     */
    public override fun onChanged(t: Any?): Unit {
        function.invoke(t)
    }

    /**
     * Equality goes by the wrapped function alone, so a second adapter over the same function
     * counts as the same observer.
     */
    public override fun equals(other: Any?): Boolean {
        val thisVal: Boolean
        if (other is Observer<*> && other is FunctionAdapter) {
            thisVal = this.functionDelegate == other.functionDelegate
        } else {
            thisVal = false
        }
        return thisVal
    }

    /**
     * The hash code follows the function, as equals does, so equal observers always share a hash
     * code.
     */
    public override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
