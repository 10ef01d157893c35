/*
 * Wraps a one-argument Kotlin function as a lifecycle Observer that passes each changed value to
 * it, with equality and hashing based on the wrapped function instead of the wrapper.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(`object`: Any?) {
        function.invoke(`object`)
    }

    /**
     * Two wrappers around an equal function compare equal, so a new wrapper can match an observer
     * that was registered earlier.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    /**
     * Hashes the same delegate that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
