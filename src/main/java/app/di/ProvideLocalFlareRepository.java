package app.di;

import accident.data.FlareRepository;

import com.priveren.vc.db.AppDatabase;


import dagger.internal.Preconditions;

/** Initializer for {@link FlareRepository}. */
public final class ProvideLocalFlareRepository {
  /**
   * Returns the accident.data FlareRepository that AppModule builds from the AppDatabase.
   */
  public static FlareRepository provide(AppDatabase appDatabase) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFlareRepository(appDatabase));
  }

}
