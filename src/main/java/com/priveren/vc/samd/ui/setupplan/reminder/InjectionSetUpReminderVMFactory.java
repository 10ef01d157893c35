/*
 * Wraps the InjectionSetUpReminderVM constructor and creates a new instance on each call from the
 * single configurator it needs.
 */
package com.priveren.vc.samd.ui.setupplan.reminder;

import javax.inject.Provider;

public final class InjectionSetUpReminderVMFactory {
    public static InjectionSetUpReminderVM create(InjectionSetUpConfigurator injectionSetUpConfigurator) {
        return new InjectionSetUpReminderVM(injectionSetUpConfigurator);
    }
}
