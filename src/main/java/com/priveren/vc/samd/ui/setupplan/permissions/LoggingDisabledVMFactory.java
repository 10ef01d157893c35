/*
 * Creates a fresh LoggingDisabledVM on each call from its configurator and the app settings
 * repository, forwarding both in constructor order without checks.
 */
package com.priveren.vc.samd.ui.setupplan.permissions;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;

import javax.inject.Provider;

public final class LoggingDisabledVMFactory {
    public static LoggingDisabledVM create(LoggingDisabledConfigurator loggingDisabledConfigurator,
            AppSettingsRepository appSettingsRepository) {
        return new LoggingDisabledVM(loggingDisabledConfigurator, appSettingsRepository);
    }
}
