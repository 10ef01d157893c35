package com.priveren.vc.ui.splash

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to the wrapped function; equality and hash code follow that function.
 */
internal class LambdaObserverAdapter<T>(
  private val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {

  override fun onChanged(value: T) = function(
    value
  )

  /**
   * Equal to any observer adapter wrapping the same function, so removing an observer built from
   * the same lambda finds the one already registered.
   */
  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Kept consistent with equals by hashing the wrapped function only.
   */
  override fun hashCode(): Int = functionDelegate.hashCode()
}
