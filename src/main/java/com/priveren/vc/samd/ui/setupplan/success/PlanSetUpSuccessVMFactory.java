/*
 * Creates a fresh PlanSetUpSuccessVM on each call from its configurator, a
 * FeatureAvailabilityChecker and a coroutine dispatcher, forwarded to the constructor in the same
 * order with no null checks.
 */
package com.priveren.vc.samd.ui.setupplan.success;

import com.priveren.vc.common.manager.FeatureAvailabilityChecker;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class PlanSetUpSuccessVMFactory {
    public static PlanSetUpSuccessVM create(PlanSetUpSuccessConfigurator planSetUpSuccessConfigurator,
            FeatureAvailabilityChecker featureAvailabilityChecker, CoroutineDispatcher coroutineDispatcher) {
        return new PlanSetUpSuccessVM(planSetUpSuccessConfigurator, featureAvailabilityChecker, coroutineDispatcher);
    }
}
