/*
 * Builds a new TimezoneVM on every call from its configurator and the app settings repository,
 * both passed through unchanged.
 */
package com.priveren.vc.samd.ui.timezone;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;

import javax.inject.Provider;

public final class TimezoneVMFactory {
    public static TimezoneVM create(TimezoneConfigurator timezoneConfigurator,
            AppSettingsRepository appSettingsRepository) {
        return new TimezoneVM(timezoneConfigurator, appSettingsRepository);
    }
}
