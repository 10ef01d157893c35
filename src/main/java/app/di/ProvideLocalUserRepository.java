package app.di;

import accident.data.UserRepository;

import com.priveren.vc.db.AppDatabase;


import dagger.internal.Preconditions;

/** Initializer for {@link UserRepository}. */
public final class ProvideLocalUserRepository {
  /**
   * Returns accident.data.UserRepository, built by AppModule from the AppDatabase.
   */
  public static UserRepository provide(AppDatabase appDatabase) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserRepository(appDatabase));
  }

}
