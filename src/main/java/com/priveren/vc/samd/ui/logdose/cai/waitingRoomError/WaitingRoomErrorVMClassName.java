/*
 * Holds WaitingRoomErrorVM's fully qualified name as a plain string literal.
 */
package com.priveren.vc.samd.ui.logdose.cai.waitingRoomError;

public final class WaitingRoomErrorVMClassName {
    public static String getClassName() {
        return "com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM";
    }
}
