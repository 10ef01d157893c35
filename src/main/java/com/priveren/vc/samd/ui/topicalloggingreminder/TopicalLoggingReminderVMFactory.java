/*
 * Creates a new TopicalLoggingReminderVM on each call and hands its configurator and the app
 * settings repository to the constructor unchanged and without null checks.
 */
package com.priveren.vc.samd.ui.topicalloggingreminder;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;

import javax.inject.Provider;

public final class TopicalLoggingReminderVMFactory {
    public static TopicalLoggingReminderVM create(TopicalLoggingReminderConfigurator topicalLoggingReminderConfigurator,
            AppSettingsRepository appSettingsRepository) {
        return new TopicalLoggingReminderVM(topicalLoggingReminderConfigurator, appSettingsRepository);
    }
}
