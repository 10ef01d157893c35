package com.priveren.vc.nonsamd.ui.resetemailsuccess;

import kotlinx.coroutines.CoroutineDispatcher;

import vg.a_2;

/**
 * Builds a ResetEmailSuccessVM from its configurator and the dispatcher it is given.
 */
public final class ResetEmailSuccessVMFactory implements a_2 {
  public static ResetEmailSuccessVM create(ResetEmailSuccessConfigurator configurator,
      CoroutineDispatcher dispatcher) {
    return new ResetEmailSuccessVM(configurator, dispatcher);
  }
}
