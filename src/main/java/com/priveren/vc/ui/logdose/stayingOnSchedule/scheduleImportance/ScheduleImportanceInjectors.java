/*
 * Static setters that place a ComposeBinding and ComposeComponents into a
 * ScheduleImportanceFragment by assigning its package-visible fields directly.
 */
package com.priveren.vc.ui.logdose.stayingOnSchedule.scheduleImportance;

import com.priveren.vc.common.ui.compose.ComposeBinding;
import com.priveren.vc.ui.compose.ComposeComponents;

public final class ScheduleImportanceInjectors {
    /**
     * Overwrites the field on every call; passing null clears it.
     */
    public static void injectBinding(ScheduleImportanceFragment scheduleImportanceFragment, ComposeBinding binding) {
        scheduleImportanceFragment.composeBinding = binding;
    }

    public static void injectComponents(ScheduleImportanceFragment scheduleImportanceFragment, ComposeComponents components) {
        scheduleImportanceFragment.composeComponents = components;
    }
}
