/*
 * Obtains the FAQ DAO from the database through the app module.
 */
package app.di;

import accident.data.FaqDao;

import com.priveren.vc.db.AppDatabase;


import dagger.internal.Preconditions;

public final class ProvideFaqDao {
  /**
   * Returns the FaqDao that AppModule builds from the AppDatabase.
   */
  public static FaqDao provide(AppDatabase appDatabase) {

    // Used by both the FAQ and Contentful repository factories. Null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFaqDao(appDatabase));
  }

}
