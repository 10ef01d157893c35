package app.di;

import accident.data.FlareRepository;

import com.priveren.vc.db.AppDatabase;

import inject.Provider;

import preconditions.ClassKeyResolver;

/** Initializer for {@link FlareRepository}. */
public final class ProvideDoseDaoRepository implements Provider {
  /**
   * Returns the accident.data FlareRepository that AppModule builds from the AppDatabase.
   */
  public static FlareRepository provide(AppDatabase appDatabase) {

    return ClassKeyResolver.resolve(AppModule.INSTANCE.provideFlareRepository(appDatabase));
  }

}
