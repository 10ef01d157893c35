/*
 * Creates a new ScheduleImportanceVM on each call, passing the ScheduleConfigurator before the
 * ConditionsRepository to match the constructor's parameter order; nothing is cached.
 */
package com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance;

import repository.ConditionsRepository;

import configurator.ScheduleConfigurator;

import javax.inject.Provider;

public final class ScheduleImportanceVMFactory {
    public static ScheduleImportanceVM create(ScheduleConfigurator scheduleConfigurator, ConditionsRepository conditionsRepository) {
        return new ScheduleImportanceVM(scheduleConfigurator, conditionsRepository);
    }
}
