package com.priveren.vc.samd.ui.logdose.cai;

import com.priveren.vc.samd.ui.logdose.manual.ManualLogDoseConfigurator;

import vg.a_2;

public final class LogInjectionVMFactory implements a_2 {
    /**
     * Reuses the manual log-dose configurator from another package; each call builds a new
     * instance.
     */
    public static LogInjectionVM create(ManualLogDoseConfigurator manualLogDoseConfigurator) {
        return new LogInjectionVM(manualLogDoseConfigurator);
    }
}
