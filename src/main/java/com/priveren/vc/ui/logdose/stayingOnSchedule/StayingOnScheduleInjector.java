package com.priveren.vc.ui.logdose.stayingOnSchedule;

/**
 * Implemented by the component returned from generatedComponent(); inject() casts to it.
 */
public interface StayingOnScheduleInjector {
  /**
   * Injects the dependencies into the given activity.
   *
   * @param stayingOnScheduleActivity - Injection context.
   */
  void inject(StayingOnScheduleActivity stayingOnScheduleActivity);
}
