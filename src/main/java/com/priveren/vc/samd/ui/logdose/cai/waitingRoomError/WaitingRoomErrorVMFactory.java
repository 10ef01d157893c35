/*
 * Creates a new WaitingRoomErrorVM on each call, passing the InjectionConfig straight to its
 * constructor without checking it.
 */
package com.priveren.vc.samd.ui.logdose.cai.waitingRoomError;

import com.priveren.vc.samd.ui.logdose.cai.InjectionConfig;

import javax.inject.Provider;

public final class WaitingRoomErrorVMFactory {
    public static WaitingRoomErrorVM create(InjectionConfig injectionConfig) {
        return new WaitingRoomErrorVM(injectionConfig);
    }
}
