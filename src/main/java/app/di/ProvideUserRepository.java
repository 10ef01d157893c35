package app.di;

import app.dao.SavingsCardTermsRepository;

import com.priveren.vc.db.AppDatabase;

import inject.Provider;

import preconditions.ClassKeyResolver;

public final class ProvideUserRepository implements Provider {
  /**
   * Returns the SavingsCardTermsRepository that AppModule builds from the AppDatabase.
   */
  public static SavingsCardTermsRepository provide(AppDatabase appDatabase) {

    return ClassKeyResolver.resolve(AppModule.INSTANCE.provideSavingsCardTermsRepository(appDatabase));
  }

}
