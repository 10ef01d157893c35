package app.di;

import accident.data.SymptomRepository;

import com.priveren.vc.db.AppDatabase;

import inject.Provider;

import preconditions.ClassKeyResolver;

public final class ProvideUserEventsStore implements Provider {
  /**
   * Returns the accident.data SymptomRepository from AppModule, not the app.symptoms type.
   */
  public static SymptomRepository provide(AppDatabase appDatabase) {

    return ClassKeyResolver.resolve(AppModule.INSTANCE.provideSymptomRepository(appDatabase));
  }

}
