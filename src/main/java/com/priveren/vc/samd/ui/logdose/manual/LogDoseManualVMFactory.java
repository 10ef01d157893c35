package com.priveren.vc.samd.ui.logdose.manual;

import vg.a_2;

public final class LogDoseManualVMFactory implements a_2 {
    /**
     * Each call builds a new LogDoseManualVM; the configurator is passed through unchecked.
     */
    public static LogDoseManualVM create(ManualLogDoseConfigurator manualLogDoseConfigurator) {
        return new LogDoseManualVM(manualLogDoseConfigurator);
    }
}
