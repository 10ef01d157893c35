/*
 * Hands the graph the SavingsCardTermsDao; the only work is the call into AppModule's single
 * instance and a null check that throws NullPointerException.
 */
package app.di;

import app.dao.SavingsCardTermsDao;

import com.priveren.vc.db.AppDatabase;


import dagger.internal.Preconditions;

public final class ProvideSavingsCardTermsDao {
  /**
   * Returns the SavingsCardTermsDao that AppModule builds from the AppDatabase.
   */
  public static SavingsCardTermsDao provide(AppDatabase appDatabase) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSavingsCardTermsDao(appDatabase));
  }

}
