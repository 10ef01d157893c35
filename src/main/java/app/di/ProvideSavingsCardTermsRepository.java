package app.di;

import app.dao.SavingsCardTermsRepository;

import com.priveren.vc.db.AppDatabase;


import dagger.internal.Preconditions;

public final class ProvideSavingsCardTermsRepository {
  /**
   * Returns the SavingsCardTermsRepository that AppModule builds from the AppDatabase.
   */
  public static SavingsCardTermsRepository provide(AppDatabase appDatabase) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSavingsCardTermsRepository(appDatabase));
  }

}
