package com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance;

import conditions.ConditionsRepository;

import schedule.ScheduleConfigurator;

import vg.a_2;

public final class ScheduleImportanceVMFactory implements a_2 {
    /**
     * Each call builds a new ScheduleImportanceVM; the schedule configurator comes first, matching
     * the constructor order.
     */
    public static ScheduleImportanceVM create(ScheduleConfigurator scheduleConfigurator, ConditionsRepository conditionsRepository) {
        return new ScheduleImportanceVM(scheduleConfigurator, conditionsRepository);
    }
}
