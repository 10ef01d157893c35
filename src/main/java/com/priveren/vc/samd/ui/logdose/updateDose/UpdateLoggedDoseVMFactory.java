/*
 * Builds a fresh UpdateLoggedDoseVM on every call from a coroutine dispatcher, the dose
 * configurator and the dosing-schedule configurator from the updateschedule package.
 */
package com.priveren.vc.samd.ui.logdose.updateDose;

import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleConfigurator;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateLoggedDoseVMFactory {
  public static UpdateLoggedDoseVM create(CoroutineDispatcher coroutineDispatcher,
      UpdateDoseConfigurator updateDoseConfigurator,
      UpdateDosingScheduleConfigurator updateDosingScheduleConfigurator) {
    // The arguments are forwarded unchanged and unchecked, in the order received.
    return new UpdateLoggedDoseVM(coroutineDispatcher, updateDoseConfigurator, updateDosingScheduleConfigurator);
  }
}
