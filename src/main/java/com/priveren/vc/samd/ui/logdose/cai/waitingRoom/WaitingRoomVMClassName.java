/*
 * Holds WaitingRoomVM's fully qualified name as a plain string literal.
 */
package com.priveren.vc.samd.ui.logdose.cai.waitingRoom;

public final class WaitingRoomVMClassName {
    public static String getClassName() {
        return "com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVM";
    }
}
