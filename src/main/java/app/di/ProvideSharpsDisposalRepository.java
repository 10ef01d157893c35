package app.di;

import accident.repository.AccidentRepository;

import app.builders.ObservationBuilder;

import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;

import inject.Provider;

import preconditions.ClassKeyResolver;

public final class ProvideSharpsDisposalRepository implements Provider {
  /**
   * Takes accident.data.AccidentRepository and returns accident.repository.AccidentRepository. The
   * two types share only a simple name.
   */
  public static AccidentRepository provide(accident.data.AccidentRepository bleRepository,
      ConfigManager configManager, ObservationBuilder observationBuilder,
      AppSettingsRepository appSettingsRepository) {

    return ClassKeyResolver.resolve(RepositoryModule.INSTANCE.createAccidentRecordRepository(bleRepository, configManager, observationBuilder, appSettingsRepository));
  }

}
