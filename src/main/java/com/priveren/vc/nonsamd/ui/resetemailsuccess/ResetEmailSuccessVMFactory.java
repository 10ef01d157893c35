/*
 * Builds a new ResetEmailSuccessVM on each call from its configurator and a coroutine dispatcher,
 * passed through unchanged.
 */
package com.priveren.vc.nonsamd.ui.resetemailsuccess;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ResetEmailSuccessVMFactory {
  public static ResetEmailSuccessVM create(ResetEmailSuccessConfigurator configurator,
      CoroutineDispatcher dispatcher) {
    return new ResetEmailSuccessVM(configurator, dispatcher);
  }
}
