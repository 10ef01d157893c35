/*
 * Holds ScheduleImportanceVM's fully qualified name as a literal, which renaming or moving the
 * class does not update.
 */
package com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance;

public final class ScheduleImportanceVMClassName {
    public static String getClassName() {
        return "com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceVM";
    }
}
