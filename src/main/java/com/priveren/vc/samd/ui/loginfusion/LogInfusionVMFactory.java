/*
 * Builds a fresh LogInfusionVM on every call from an infusion configurator and the manual
 * dose-logging configurator, with no coroutine dispatcher involved.
 */
package com.priveren.vc.samd.ui.loginfusion;

import com.priveren.vc.samd.ui.logdose.manual.ManualLogDoseConfigurator;

public final class LogInfusionVMFactory {
  public static LogInfusionVM create(LogInfusionConfigurator logInfusionConfigurator,
      ManualLogDoseConfigurator manualLogDoseConfigurator) {
    return new LogInfusionVM(logInfusionConfigurator, manualLogDoseConfigurator);
  }
}
