/*
 * Builds a new PlanVM from seven dependencies supplied by the caller. Nothing is cached or kept
 * between calls, so each call returns a distinct instance.
 */
package com.priveren.vc.samd.ui.dashboard.plan;

import com.priveren.vc.common.manager.DocumentTreatmentMapManager;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.ui.dashboard.DashboardConfigurator;

import contentful.ContentfulRepository;

import kotlinx.coroutines.CoroutineDispatcher;


public final class PlanVMFactory {
    /**
     * Passes each argument unchanged to the PlanVM constructor, in the same order and without
     * checking it, so this parameter list must stay in step with that constructor.
     */
    public static PlanVM newInstance(PlanConfigurator planConfigurator, AppSettingsRepository appSettingsRepository, FeatureAvailabilityChecker featureAvailabilityChecker, CoroutineDispatcher ioDispatcher, DashboardConfigurator dashboardConfigurator, ContentfulRepository contentfulRepository, DocumentTreatmentMapManager documentTreatmentMapManager) {
        return new PlanVM(planConfigurator, appSettingsRepository, featureAvailabilityChecker, ioDispatcher, dashboardConfigurator, contentfulRepository, documentTreatmentMapManager);
    }
}
