/*
 * Declares the method the Hilt component uses to inject UpdateInfusionActivity.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion;

public interface UpdateInfusionActivityInjector {
  public abstract void injectUpdateInfusionActivity(UpdateInfusionActivity activity);
}
