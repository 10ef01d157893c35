package com.priveren.vc.ui.setupplan.adjustInfusion

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * FunctionObserver
 *
 * Bridges a Kotlin function `(T) -> Unit` to an Android `androidx.lifecycle.Observer`.
 *
 * Behavior:
 * - onChanged(value) forwards to the supplied function.
 * - Implements FunctionAdapter to expose the underlying function for equality semantics.
 */
internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    /**
     * The wrapped lambda is exposed as the delegate, so equality and hashing compare lambdas
     * rather than wrapper instances.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Called when LiveData emits a new value.
     *
     * Example:
     * ```kotlin
     * liveData.observe(this, FunctionObserver { value -> handle(value) })
     * ```
     */
    override fun onChanged(value: T) {
        // The value is forwarded unchanged; null checks are left to the wrapped function.
        function(value)
    }

    /**
     * Two FunctionObservers are considered equal if their underlying functions are equal.
     */
    override fun equals(other: Any?): Boolean {
        // Any observer that also implements FunctionAdapter with an equal delegate counts as
        // equal, so removing an observer can match a different wrapper of the same lambda.
        return other is Observer<*>
                && other is FunctionAdapter
                && this.functionDelegate == other.functionDelegate
    }

    /**
     * Hash code is derived from the underlying function,
     * consistent with [equals].
     */
    override fun hashCode(): Int {
        // Hashing the same delegate that equals compares keeps equal observers in the same hash
        // bucket.
        return functionDelegate.hashCode()
    }
}
