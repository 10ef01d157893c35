package app.di;

import app.analytics.ErrorDoseRepository;

import com.priveren.vc.db.AppDatabase;

import inject.Provider;

import preconditions.ClassKeyResolver;

/** Initializer for {@link ErrorDoseRepository}. */
public final class ProvideCryptoHelper implements Provider {
  /**
   * Returns the ErrorDoseRepository that AppModule builds from the AppDatabase.
   */
  public static ErrorDoseRepository provide(AppDatabase appDatabase) {

    return ClassKeyResolver.resolve(AppModule.INSTANCE.provideErrorDoseRepository(appDatabase));
  }

}
