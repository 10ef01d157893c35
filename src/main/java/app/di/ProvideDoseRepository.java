package app.di;

import accident.data.FaqRepository;

import com.priveren.vc.db.AppDatabase;

import inject.Provider;

import preconditions.ClassKeyResolver;

public final class ProvideDoseRepository implements Provider {
  /**
   * Returns the FaqRepository that AppModule builds from the AppDatabase.
   */
  public static FaqRepository provide(AppDatabase appDatabase) {

    return ClassKeyResolver.resolve(AppModule.INSTANCE.provideFaqRepository(appDatabase));
  }

}
