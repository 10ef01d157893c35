/*
 * Builds a SymptomsLoggingReminderVM from a configurator, the app settings repository, the image
 * asset manager and an IO dispatcher, passing each through unchanged, so every call makes a new
 * instance.
 */
package com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder;

import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class SymptomsLoggingReminderVMFactory {

    public static SymptomsLoggingReminderVM create(
        final SymptomsLoggingConfigurator configurator,
        final AppSettingsRepository appSettingsRepository,
        final ImageAssetManager imageAssetManager,
        final CoroutineDispatcher ioDispatcher
    ) {
        // Arguments are forwarded in the order the constructor declares them.
        return new SymptomsLoggingReminderVM(
            configurator,
            appSettingsRepository,
            imageAssetManager,
            ioDispatcher
        );
    }
}
