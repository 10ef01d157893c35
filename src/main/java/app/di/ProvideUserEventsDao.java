/*
 * Supplies the app.dao UserEventsDao from AppModule's single instance for the given database;
 * checkNotNullFromProvides throws NullPointerException if that returns null.
 */
package app.di;

import app.dao.UserEventsDao;

import com.priveren.vc.db.AppDatabase;


import dagger.internal.Preconditions;

/** Initializer for {@link UserEventsDao}. */
public final class ProvideUserEventsDao {
  /**
   * Returns the UserEventsDao that AppModule obtains from the AppDatabase.
   */
  public static UserEventsDao provide(AppDatabase appDatabase) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserEventsDao(appDatabase));
  }

}
