package app.di;

import accident.data.SymptomRepository;

import com.priveren.vc.db.AppDatabase;


import dagger.internal.Preconditions;

public final class ProvideLocalSymptomRepository {
  /**
   * Returns the accident.data SymptomRepository from AppModule, not the app.symptoms type.
   */
  public static SymptomRepository provide(AppDatabase appDatabase) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSymptomRepository(appDatabase));
  }

}
