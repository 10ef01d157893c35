/*
 * Declares the method the Hilt component uses to inject LogInfusionActivity.
 */
package com.priveren.vc.ui.loginfusion;

public interface LogInfusionActivityInjector {
  public abstract void injectLogInfusionActivity(LogInfusionActivity activity);
}
