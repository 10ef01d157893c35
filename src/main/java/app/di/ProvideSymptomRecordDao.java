/*
 * Supplies the SymptomRecordDao that AppModule's single instance takes from the database, and
 * throws NullPointerException if it gets null back.
 */
package app.di;

import accident.data.SymptomRecordDao;

import com.priveren.vc.db.AppDatabase;


import dagger.internal.Preconditions;

public final class ProvideSymptomRecordDao {
  /**
   * Returns the accident.data SymptomRecordDao from AppModule, not the app.symptoms type.
   */
  public static SymptomRecordDao provide(AppDatabase appDatabase) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSymptomRecordDao(appDatabase));
  }

}
