/*
 * Supplies ScheduleImportanceVM's class-name string through Dagger's check, which throws
 * NullPointerException instead of returning a null value.
 */
package com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleImportanceVMKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(ScheduleImportanceVMClassName.getClassName());
    }
}
