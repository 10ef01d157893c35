package app.di;

import accident.data.FaqRepository;

import com.priveren.vc.db.AppDatabase;


import dagger.internal.Preconditions;

public final class ProvideLocalFaqRepository {
  /**
   * Returns the FaqRepository that AppModule builds from the AppDatabase.
   */
  public static FaqRepository provide(AppDatabase appDatabase) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFaqRepository(appDatabase));
  }

}
