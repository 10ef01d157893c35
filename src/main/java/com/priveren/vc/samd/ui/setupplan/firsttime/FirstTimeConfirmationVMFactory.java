/*
 * Creates a new FirstTimeConfirmationVM on every call and hands its configurator and the app
 * settings repository to the constructor unchanged and unchecked.
 */
package com.priveren.vc.samd.ui.setupplan.firsttime;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;

import javax.inject.Provider;

public final class FirstTimeConfirmationVMFactory {
    public static FirstTimeConfirmationVM create(
            FirstTimeConfirmationConfigurator firstTimeConfirmationConfigurator,
            AppSettingsRepository appSettingsRepository) {
        return new FirstTimeConfirmationVM(firstTimeConfirmationConfigurator, appSettingsRepository);
    }
}
