package app.di;

import app.dao.SavingsCardTermsRepository;

import com.priveren.vc.db.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvideUserRepository implements Provider {
  /**
   * Returns the SavingsCardTermsRepository that AppModule builds from the AppDatabase.
   */
  public static SavingsCardTermsRepository provide(AppDatabase appDatabase) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSavingsCardTermsRepository(appDatabase));
  }

}
