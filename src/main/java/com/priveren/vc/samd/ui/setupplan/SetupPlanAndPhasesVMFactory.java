/*
 * Builds a fresh SetupPlanAndPhasesVM on every call from its own configurator, the same
 * SetUpPlanConfigurator type that SetUpPlanVMFactory takes, the app settings repository and a
 * coroutine dispatcher.
 */
package com.priveren.vc.samd.ui.setupplan;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SetupPlanAndPhasesVMFactory {
  public static SetupPlanAndPhasesVM create(
      SetupPlanAndPhasesConfigurator setupPlanAndPhasesConfigurator,
      SetUpPlanConfigurator setupPlanConfigReader, AppSettingsRepository appSettingsRepository,
      CoroutineDispatcher coroutineDispatcher) {
    return new SetupPlanAndPhasesVM(setupPlanAndPhasesConfigurator, setupPlanConfigReader, appSettingsRepository, coroutineDispatcher);
  }
}
