/*
 * Builds a fresh UpdateDoseVM on every call from a coroutine dispatcher and an
 * UpdateDoseConfigurator, with no caching.
 */
package com.priveren.vc.samd.ui.logdose.updateDose;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateDoseVMFactory {
  public static UpdateDoseVM create(CoroutineDispatcher coroutineDispatcher,
      UpdateDoseConfigurator updateDoseConfigurator) {
    return new UpdateDoseVM(coroutineDispatcher, updateDoseConfigurator);
  }
}
