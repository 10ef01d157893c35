/*
 * Builds a fresh PlanDetailsVM on every call from six dependencies supplied by the caller, and
 * keeps no state between calls.
 */
package com.priveren.vc.samd.ui.dashboard.plandetails;

import com.priveren.vc.common.manager.DocumentTreatmentMapManager;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;

import repository.ConditionsRepository;

import contentful.ContentfulRepository;

import kotlinx.coroutines.CoroutineDispatcher;


public final class PlanDetailsVMFactory {
    /**
     * Passes each argument unchanged to the PlanDetailsVM constructor, in the same order, so
     * reordering these parameters means matching that constructor too.
     */
    public static PlanDetailsVM newInstance(PlanDetailsConfigurator planDetailsConfigurator, CoroutineDispatcher coroutineDispatcher, ConditionsRepository conditionsRepository, FeatureAvailabilityChecker featureAvailabilityChecker, ContentfulRepository contentfulRepository, DocumentTreatmentMapManager documentTreatmentMapManager) {
        return new PlanDetailsVM(planDetailsConfigurator, coroutineDispatcher, conditionsRepository, featureAvailabilityChecker, contentfulRepository, documentTreatmentMapManager);
    }
}
