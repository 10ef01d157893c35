/*
 * Builds an AdjustInfusionVM from the four supplied collaborators and creates a fresh instance on
 * every call.
 */
package com.priveren.vc.samd.ui.setupplan.adjustInfusion;

import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesConfigurator;

import app.medication.DosageRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class AdjustInfusionVMFactory {
    public static AdjustInfusionVM create(AdjustInfusionConfigurator adjustInfusionConfigurator,
            SetupPlanAndPhasesConfigurator setupPlanAndPhasesConfigurator, DosageRepository dosageRepository,
            CoroutineDispatcher coroutineDispatcher) {
        // Arguments are forwarded in the constructor's order without null checks, so a null
        // dependency reaches the view model unchanged.
        return new AdjustInfusionVM(adjustInfusionConfigurator, setupPlanAndPhasesConfigurator, dosageRepository, coroutineDispatcher);
    }
}
