package app.di;

import app.dao.UserEventsDao;

import com.priveren.vc.db.AppDatabase;

import inject.Provider;

import preconditions.ClassKeyResolver;

/** Initializer for {@link UserEventsDao}. */
public final class ProvideUserSessionRepository implements Provider {
  /**
   * Returns the UserEventsDao that AppModule obtains from the AppDatabase.
   */
  public static UserEventsDao provide(AppDatabase appDatabase) {

    return ClassKeyResolver.resolve(AppModule.INSTANCE.provideUserEventsDao(appDatabase));
  }

}
