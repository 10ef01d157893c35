/*
 * Creates a new WaitingRoomVM on each call from an InjectionConfig, the same input
 * WaitingRoomErrorVMFactory passes to WaitingRoomErrorVM.
 */
package com.priveren.vc.samd.ui.logdose.cai.waitingRoom;

import com.priveren.vc.samd.ui.logdose.cai.InjectionConfig;

import javax.inject.Provider;

public final class WaitingRoomVMFactory {
    public static WaitingRoomVM create(InjectionConfig injectionConfig) {
        return new WaitingRoomVM(injectionConfig);
    }
}
