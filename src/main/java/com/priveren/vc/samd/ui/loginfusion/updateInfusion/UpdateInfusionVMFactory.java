/*
 * Builds a fresh UpdateInfusionVM on every call from a coroutine dispatcher and an
 * UpdateInfusionConfigurator, passing both through unchanged.
 */
package com.priveren.vc.samd.ui.loginfusion.updateInfusion;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateInfusionVMFactory {
  public static UpdateInfusionVM create(CoroutineDispatcher coroutineDispatcher,
      UpdateInfusionConfigurator updateInfusionConfigurator) {
    return new UpdateInfusionVM(coroutineDispatcher, updateInfusionConfigurator);
  }
}
