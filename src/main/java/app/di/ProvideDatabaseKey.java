package app.di;

import inject.Provider;

import preconditions.ClassKeyResolver;

/** Initializer for {@link String}. */
public final class ProvideDatabaseKey implements Provider {
  /**
   * The String returned is AppModule.INSTANCE.getVersionName().
   */
  public static String provide() {
    return ClassKeyResolver.resolve(AppModule.INSTANCE.getVersionName());
  }

}
