/*
 * Creates a new LogInjectionVM on each call from a ManualLogDoseConfigurator, the same
 * configurator type LogDoseManualVMFactory passes to LogDoseManualVM.
 */
package com.priveren.vc.samd.ui.logdose.cai;

import com.priveren.vc.samd.ui.logdose.manual.ManualLogDoseConfigurator;

import javax.inject.Provider;

public final class LogInjectionVMFactory {
    public static LogInjectionVM create(ManualLogDoseConfigurator manualLogDoseConfigurator) {
        return new LogInjectionVM(manualLogDoseConfigurator);
    }
}
