/*
 * Obtains the dosage DAO from the database through the app module.
 */
package app.di;

import app.dao.DosageDao;

import com.priveren.vc.db.AppDatabase;


import dagger.internal.Preconditions;

/** Initializer for {@link DosageDao}. */
public final class ProvideDosageDao {
  /**
   * Returns the DosageDao that AppModule obtains from the AppDatabase.
   */
  public static DosageDao provide(AppDatabase appDatabase) {

    // The DAO is the second input to the dosage repository factory. A null DAO throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDosageDao(appDatabase));
  }

}
