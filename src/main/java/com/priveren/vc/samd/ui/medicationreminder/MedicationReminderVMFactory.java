/*
 * Builds a fresh MedicationReminderVM on every call from its configurator, an image asset manager,
 * the app settings repository and a coroutine dispatcher.
 */
package com.priveren.vc.samd.ui.medicationreminder;

import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MedicationReminderVMFactory {
  public static MedicationReminderVM create(
      MedicationReminderConfigurator medicationReminderConfigurator,
      ImageAssetManager imageAssetManager, AppSettingsRepository appSettingsRepository,
      CoroutineDispatcher coroutineDispatcher) {
    // The arguments reach the constructor unchanged and unchecked.
    return new MedicationReminderVM(medicationReminderConfigurator, imageAssetManager, appSettingsRepository, coroutineDispatcher);
  }
}
