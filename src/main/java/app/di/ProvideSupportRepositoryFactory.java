package app.di;

import app.dao.DosageDao;

import com.priveren.vc.db.AppDatabase;

import inject.Provider;

import preconditions.ClassKeyResolver;

/** Initializer for {@link DosageDao}. */
public final class ProvideSupportRepositoryFactory implements Provider {
  /**
   * Returns the DosageDao that AppModule obtains from the AppDatabase.
   */
  public static DosageDao provide(AppDatabase appDatabase) {

    return ClassKeyResolver.resolve(AppModule.INSTANCE.provideDosageDao(appDatabase));
  }

}
