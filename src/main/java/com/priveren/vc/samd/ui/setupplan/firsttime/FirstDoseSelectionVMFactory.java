/*
 * Constructs a fresh FirstDoseSelectionVM from five collaborators on each call, including both the
 * dose-selection configurator and the first-time confirmation configurator.
 */
package com.priveren.vc.samd.ui.setupplan.firsttime;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;

import program.ProgramRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class FirstDoseSelectionVMFactory {
    public static FirstDoseSelectionVM create(FirstDoseSelectionConfigurator firstDoseSelectionConfigurator,
            AppSettingsRepository appSettingsRepository, CoroutineDispatcher coroutineDispatcher,
            ProgramRepository programRepository,
            FirstTimeConfirmationConfigurator firstTimeConfirmationConfigurator) {
        // Parameters follow the constructor's order exactly and none is checked for null, so
        // adding a dependency means changing both signatures together.
        return new FirstDoseSelectionVM(firstDoseSelectionConfigurator, appSettingsRepository, coroutineDispatcher, programRepository, firstTimeConfirmationConfigurator);
    }
}
