/*
 * Builds the accident repository through RepositoryModule from the DAO, the config manager, the
 * observation builder and the settings repository, and refuses a null result.
 */
package app.di;

import accident.repository.AccidentRepository;

import app.builders.ObservationBuilder;

import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;


import dagger.internal.Preconditions;

public final class ProvideAccidentRepository {
  /**
   * Takes accident.data.AccidentRecordDao and returns accident.repository.AccidentRepository. The
   * two types share only a simple name.
   */
  public static AccidentRepository provide(accident.data.AccidentRecordDao accidentRecordDao,
      ConfigManager configManager, ObservationBuilder observationBuilder,
      AppSettingsRepository appSettingsRepository) {

    // Arguments pass in declared order. Preconditions throws NullPointerException if the factory
    // returns null, so callers never see null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createAccidentRecordRepository(accidentRecordDao, configManager, observationBuilder, appSettingsRepository));
  }

}
