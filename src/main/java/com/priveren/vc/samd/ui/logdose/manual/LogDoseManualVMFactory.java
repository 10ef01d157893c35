/*
 * Creates a new LogDoseManualVM on each call by passing the ManualLogDoseConfigurator to its
 * constructor.
 */
package com.priveren.vc.samd.ui.logdose.manual;

import javax.inject.Provider;

public final class LogDoseManualVMFactory {
    public static LogDoseManualVM create(ManualLogDoseConfigurator manualLogDoseConfigurator) {
        return new LogDoseManualVM(manualLogDoseConfigurator);
    }
}
