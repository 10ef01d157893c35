package app.di;

import accident.data.FaqRepository;

import com.priveren.vc.db.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvideDoseRepository implements Provider {
  /**
   * Returns the FaqRepository that AppModule builds from the AppDatabase.
   */
  public static FaqRepository provide(AppDatabase appDatabase) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFaqRepository(appDatabase));
  }

}
