/*
 * Obtains the ErrorDosesReceivedDao from the database through the app module.
 */
package app.di;

import app.analytics.ErrorDosesReceivedDao;

import com.priveren.vc.db.AppDatabase;


import dagger.internal.Preconditions;

/** Initializer for {@link ErrorDosesReceivedDao}. */
public final class ProvideErrorDosesReceivedDao {
  /**
   * Returns the ErrorDosesReceivedDao that AppModule builds from the AppDatabase.
   */
  public static ErrorDosesReceivedDao provide(AppDatabase appDatabase) {

    // The DAO is one of the dosage repository factory's inputs. A null DAO throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideErrorDosesReceivedDao(appDatabase));
  }

}
