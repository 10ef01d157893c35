package app.di;

import datasource.DataSource;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/** Initializer for {@link DataSource}. */
public final class ProvideAnalyticsTracker implements Provider {
  /**
   * The DataSource comes from AppModule.INSTANCE.provideDataSource() and takes no inputs.
   */
  public static DataSource provide() {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataSource());
  }

}
