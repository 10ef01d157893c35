package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/** Initializer for {@link String}. */
public final class ProvideDatabaseKey implements Provider {
  /**
   * The String returned is AppModule.INSTANCE.getVersionName().
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getVersionName());
  }

}
