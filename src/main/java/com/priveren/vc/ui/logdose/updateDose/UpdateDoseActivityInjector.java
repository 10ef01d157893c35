/*
 * Declares the method the Hilt component uses to inject UpdateDoseActivity.
 */
package com.priveren.vc.ui.logdose.updateDose;

public interface UpdateDoseActivityInjector {
  public abstract void injectUpdateDoseActivity(UpdateDoseActivity activity);
}
