/*
 * Declares the method the Hilt component uses to inject AutoLoggingActivity.
 */
package com.priveren.vc.ui.medication;

public interface AutoLoggingActivityInjector {
  public abstract void injectAutoLoggingActivity(AutoLoggingActivity activity);
}
