package app.di;

import app.dao.DosageDao;

import com.priveren.vc.db.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/** Initializer for {@link DosageDao}. */
public final class ProvideSupportRepositoryFactory implements Provider {
  /**
   * Returns the DosageDao that AppModule obtains from the AppDatabase.
   */
  public static DosageDao provide(AppDatabase appDatabase) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDosageDao(appDatabase));
  }

}
