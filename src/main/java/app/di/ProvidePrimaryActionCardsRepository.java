/*
 * Supplies the PrimaryActionCardsRepository, which draws on dose, symptom, user event, HCP report
 * and flare data together with settings, preferences, home configuration and feature checks. All
 * twelve collaborators go unchanged to RepositoryModule's single instance; nothing is built,
 * cached or reordered here.
 */
package app.di;

import accident.repository.AccidentRepository;

import actioncards.PrimaryActionCardsRepository;

import app.dao.DosageDao;
import app.dao.HcpReportDao;
import app.dao.UserEventsDao;
import app.medication.DosageRepository;
import app.symptoms.SymptomRepository;

import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.ui.dashboard.home.HomeConfigurator;

import flare.FlareRepository;


import dagger.internal.Preconditions;

/** Initializer for {@link PrimaryActionCardsRepository}. */
public final class ProvidePrimaryActionCardsRepository {
  /**
   * Returns a PrimaryActionCardsRepository from RepositoryModule, with all twelve dependencies
   * forwarded in order. bleRepository is the AccidentRepository and remoteConfigManager the
   * FeatureAvailabilityChecker; both pass through as given.
   */
  public static PrimaryActionCardsRepository provide(DosageRepository doseRepository,
      DosageDao doseDao, UserEventsDao userEventsDao,
      AppSettingsRepository appSettingsRepository, SymptomRepository symptomRepository,
      PreferenceManager preferenceManager, HomeConfigurator homeConfigurator,
      AccidentRepository bleRepository, FeatureAvailabilityChecker remoteConfigManager,
      ConfigManager configManager, HcpReportDao hcpReportDao, FlareRepository flareRepository) {

    // The argument list must follow the order of the module's createPrimaryActionCardsRepository
    // parameters; checkNotNullFromProvides then returns the result as is, or throws
    // NullPointerException when it is null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createPrimaryActionCardsRepository(doseRepository, doseDao, userEventsDao, appSettingsRepository, symptomRepository, preferenceManager, homeConfigurator, bleRepository, remoteConfigManager, configManager, hcpReportDao, flareRepository));
  }

}
