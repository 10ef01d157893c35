/*
 * Builds a fresh SetupMedicationReminderVM on every call from its configurator, the app settings
 * repository and a coroutine dispatcher, without caching or checking any of them.
 */
package com.priveren.vc.samd.ui.medicationreminder.setupreminder;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SetupMedicationReminderVMFactory {
  public static SetupMedicationReminderVM create(
      SetupMedicationReminderConfigurator setupMedicationReminderConfigurator,
      AppSettingsRepository appSettingsRepository, CoroutineDispatcher coroutineDispatcher) {
    return new SetupMedicationReminderVM(setupMedicationReminderConfigurator, appSettingsRepository, coroutineDispatcher);
  }
}
