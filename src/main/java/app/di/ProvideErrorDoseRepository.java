package app.di;

import app.analytics.ErrorDoseRepository;

import com.priveren.vc.db.AppDatabase;


import dagger.internal.Preconditions;

/** Initializer for {@link ErrorDoseRepository}. */
public final class ProvideErrorDoseRepository {
  /**
   * Returns the ErrorDoseRepository that AppModule builds from the AppDatabase.
   */
  public static ErrorDoseRepository provide(AppDatabase appDatabase) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideErrorDoseRepository(appDatabase));
  }

}
