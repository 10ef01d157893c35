/*
 * Supplies the accident.data UserDao by asking AppModule's single instance for it with the
 * database, and throws NullPointerException on a null result.
 */
package app.di;

import accident.data.UserDao;

import com.priveren.vc.db.AppDatabase;


import dagger.internal.Preconditions;

/** Initializer for {@link UserDao}. */
public final class ProvideUserDao {
  /**
   * Returns accident.data.UserDao, built by AppModule from the AppDatabase.
   */
  public static UserDao provide(AppDatabase appDatabase) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserDao(appDatabase));
  }

}
