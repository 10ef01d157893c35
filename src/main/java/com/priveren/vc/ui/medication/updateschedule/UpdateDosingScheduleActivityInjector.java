/*
 * Declares the method the Hilt component uses to inject UpdateDosingScheduleActivity.
 */
package com.priveren.vc.ui.medication.updateschedule;

public interface UpdateDosingScheduleActivityInjector {
  public abstract void injectUpdateDosingScheduleActivity(UpdateDosingScheduleActivity activity);
}
