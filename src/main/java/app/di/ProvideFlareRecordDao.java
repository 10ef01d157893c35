/*
 * Obtains the flare record DAO from the database through the app module.
 */
package app.di;

import accident.data.FlareRecordDao;

import com.priveren.vc.db.AppDatabase;


import dagger.internal.Preconditions;

/** Initializer for {@link FlareRecordDao}. */
public final class ProvideFlareRecordDao {
  /**
   * Returns the accident.data FlareRecordDao that AppModule builds from the AppDatabase.
   */
  public static FlareRecordDao provide(AppDatabase appDatabase) {

    // The flare repository factory takes this DAO as its first argument. A null DAO throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFlareRecordDao(appDatabase));
  }

}
