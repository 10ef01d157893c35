package app.di;

import app.dao.UserEventsDao;

import com.priveren.vc.db.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/** Initializer for {@link UserEventsDao}. */
public final class ProvideUserSessionRepository implements Provider {
  /**
   * Returns the UserEventsDao that AppModule obtains from the AppDatabase.
   */
  public static UserEventsDao provide(AppDatabase appDatabase) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserEventsDao(appDatabase));
  }

}
