/*
 * Builds a LogbookVM by passing twelve collaborators straight to its constructor. They are
 * configurators for the logbook, symptoms, symptom baseline, accidents and flares, the app
 * settings repository and a coroutine dispatcher. The rest are the feature availability checker,
 * image assets, progress sorters, common logbook utilities and the graph helper.
 */
package com.priveren.vc.ui.dashboard.progress;

import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.nonsamd.ui.accident.AccidentConfigurator;
import com.priveren.vc.nonsamd.ui.flare.FlareConfigurator;
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator;
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineConfigurator;
import com.priveren.vc.ui.dashboard.progress.helper.LogbookGraphHelper;
import com.priveren.vc.ui.dashboard.progress.helper.ProgressSorters;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class LogbookVMFactory {
  /**
   * Holds no state and adds no checks; every argument, null included, reaches the constructor
   * unchanged and in this order, and each call returns a new instance.
   */
  public static LogbookVM newInstance(LogbookConfigurator logbookConfigurator,
      MySymptomConfigurator mySymptomConfigurator,
      SymptomBaselineConfigurator symptomBaselineConfigurator,
      AccidentConfigurator accidentConfigurator, FlareConfigurator flareConfigurator,
      AppSettingsRepository appSettingsRepository, CoroutineDispatcher dispatcher,
      FeatureAvailabilityChecker featureFlagManager, ImageAssetManager imageAssetManager,
      ProgressSorters progressSorters, LogbookCommonUtils logbookCommonUtils,
      LogbookGraphHelper logbookGraphHelper) {
    return new LogbookVM(logbookConfigurator, mySymptomConfigurator, symptomBaselineConfigurator, accidentConfigurator, flareConfigurator, appSettingsRepository, dispatcher, featureFlagManager, imageAssetManager, progressSorters, logbookCommonUtils, logbookGraphHelper);
  }
}
