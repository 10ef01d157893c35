package com.priveren.vc.samd.ui.dashboard.plandetails;

import com.priveren.vc.common.manager.DocumentTreatmentMapManager;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;

import repository.ConditionsRepository;

import contentful.ContentfulRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class PlanDetailsVMFactory implements Provider {
    /**
     * Builds a new PlanDetailsVM per call with the six dependencies in constructor order;
     * arguments pass through unchecked, so nulls reach the constructor unchanged.
     */
    public static PlanDetailsVM create(PlanDetailsConfigurator planDetailsConfigurator, CoroutineDispatcher coroutineDispatcher, ConditionsRepository conditionsRepository, FeatureAvailabilityChecker featureAvailabilityChecker, ContentfulRepository contentfulRepository, DocumentTreatmentMapManager documentTreatmentMapManager) {
        return new PlanDetailsVM(planDetailsConfigurator, coroutineDispatcher, conditionsRepository, featureAvailabilityChecker, contentfulRepository, documentTreatmentMapManager);
    }
}
