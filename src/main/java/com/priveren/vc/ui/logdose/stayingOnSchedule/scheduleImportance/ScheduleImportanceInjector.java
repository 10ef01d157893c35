package com.priveren.vc.ui.logdose.stayingOnSchedule.scheduleImportance;

/**
 * Implemented by the component returned from generatedComponent(); the base fragment casts to it and passes the
 * fragment in.
 */
public interface ScheduleImportanceInjector {
    /**
     * Injects the dependencies into the given fragment.
     *
     * @param scheduleImportanceFragment - Injection context.
     */
    void inject(ScheduleImportanceFragment scheduleImportanceFragment);
}
