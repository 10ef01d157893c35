package app.di;

import datasource.DataSource;

import inject.Provider;

import preconditions.ClassKeyResolver;

/** Initializer for {@link DataSource}. */
public final class ProvideAnalyticsTracker implements Provider {
  /**
   * The DataSource comes from AppModule.INSTANCE.provideDataSource() and takes no inputs.
   */
  public static DataSource provide() {

    return ClassKeyResolver.resolve(AppModule.INSTANCE.provideDataSource());
  }

}
