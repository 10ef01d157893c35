/*
 * Supplies WaitingRoomErrorVM's class-name string through Dagger's check, which throws
 * NullPointerException instead of returning null.
 */
package com.priveren.vc.samd.ui.logdose.cai.waitingRoomError;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WaitingRoomErrorVMKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(WaitingRoomErrorVMClassName.getClassName());
    }
}
