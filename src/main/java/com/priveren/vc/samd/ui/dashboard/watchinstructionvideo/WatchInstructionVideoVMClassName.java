/*
 * Holds WatchInstructionVideoVM's fully qualified name as a literal, which renaming the class does
 * not update.
 */
package com.priveren.vc.samd.ui.dashboard.watchinstructionvideo;

public final class WatchInstructionVideoVMClassName {
    public static String getClassName() {
        return "com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.WatchInstructionVideoVM";
    }
}
