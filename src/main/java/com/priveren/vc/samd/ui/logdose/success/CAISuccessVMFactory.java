/*
 * Creates a new CAISuccessVM on each call from a SuccessConfigurator and an
 * UpdateDoseConfigurator, passed to its constructor in that order.
 */
package com.priveren.vc.samd.ui.logdose.success;

import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseConfigurator;

import javax.inject.Provider;

public final class CAISuccessVMFactory {
    public static CAISuccessVM create(SuccessConfigurator successConfigurator, UpdateDoseConfigurator updateDoseConfigurator) {
        return new CAISuccessVM(successConfigurator, updateDoseConfigurator);
    }
}
