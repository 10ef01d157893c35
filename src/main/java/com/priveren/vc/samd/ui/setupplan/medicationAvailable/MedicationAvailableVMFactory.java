/*
 * Builds a new MedicationAvailableVM on each call from its configurator, the app settings
 * repository and the program repository.
 */
package com.priveren.vc.samd.ui.setupplan.medicationAvailable;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;

import program.ProgramRepository;

import javax.inject.Provider;

public final class MedicationAvailableVMFactory {
    public static MedicationAvailableVM create(
            MedicationAvailableConfigurator medicationAvailableConfigurator,
            AppSettingsRepository appSettingsRepository, ProgramRepository programRepository) {
        // Arguments pass through in constructor order with no null handling.
        return new MedicationAvailableVM(medicationAvailableConfigurator, appSettingsRepository, programRepository);
    }
}
