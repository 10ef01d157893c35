/*
 * Builds a fresh UpdateDosingScheduleVM on every call from its configurator, a coroutine
 * dispatcher and three repositories: programs, app settings and medication requests.
 */
package com.priveren.vc.samd.ui.medication.updateschedule;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import app.medication.MedicationRequestRepository;
import program.ProgramRepository;

public final class UpdateDosingScheduleVMFactory {
  public static UpdateDosingScheduleVM create(
      UpdateDosingScheduleConfigurator updateDosingScheduleConfigurator,
      CoroutineDispatcher coroutineDispatcher, ProgramRepository programRepository,
      AppSettingsRepository appSettingsRepository,
      MedicationRequestRepository medicationRequestRepository) {
    // Each argument is forwarded unchanged in the order received, and this method stores nothing
    // and checks nothing for null.
    return new UpdateDosingScheduleVM(updateDosingScheduleConfigurator, coroutineDispatcher, programRepository, appSettingsRepository, medicationRequestRepository);
  }
}
