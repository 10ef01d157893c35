/*
 * Builds a fresh SetUpPlanVM on every call from eleven dependencies: the app settings repository,
 * a feature availability checker, five setup configurators, a coroutine dispatcher and the
 * program, conditions and medication-request repositories. Nothing is stored or checked here, and
 * the only work is forwarding.
 */
package com.priveren.vc.samd.ui.setupplan;

import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionConfigurator;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationConfigurator;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableConfigurator;

import repository.ConditionsRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import app.medication.MedicationRequestRepository;
import program.ProgramRepository;

public final class SetUpPlanVMFactory {
  /**
   * The call below passes these in the order they are declared here, so adding or reordering a
   * dependency means editing this signature and that call together.
   */
  public static SetUpPlanVM create(
      AppSettingsRepository appSettingsRepository,
      FeatureAvailabilityChecker featureAvailabilityChecker,
      FirstTimeConfirmationConfigurator firstTimeConfirmationConfigurator,
      MedicationAvailableConfigurator medicationAvailableConfigurator,
      CoroutineDispatcher coroutineDispatcher, ProgramRepository programRepository,
      ConditionsRepository conditionsRepository, SetUpPlanConfigurator setupPlanConfigReader,
      FirstDoseSelectionConfigurator firstDoseSelectionConfigurator,
      SetupPlanAndPhasesConfigurator setupPlanAndPhasesConfigurator,
      MedicationRequestRepository medicationRequestRepository) {
    // setupPlanConfigReader carries the SetUpPlanConfigurator and goes into the eighth constructor
    // slot.
    return new SetUpPlanVM(appSettingsRepository, featureAvailabilityChecker, firstTimeConfirmationConfigurator, medicationAvailableConfigurator, coroutineDispatcher, programRepository, conditionsRepository, setupPlanConfigReader, firstDoseSelectionConfigurator, setupPlanAndPhasesConfigurator, medicationRequestRepository);
  }
}
