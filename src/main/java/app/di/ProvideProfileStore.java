package app.di;

import accident.data.UserRepository;

import com.priveren.vc.db.AppDatabase;

import inject.Provider;

import preconditions.ClassKeyResolver;

/** Initializer for {@link UserRepository}. */
public final class ProvideProfileStore implements Provider {
  /**
   * Returns accident.data.UserRepository, built by AppModule from the AppDatabase.
   */
  public static UserRepository provide(AppDatabase appDatabase) {

    return ClassKeyResolver.resolve(AppModule.INSTANCE.provideUserRepository(appDatabase));
  }

}
