/*
 * Supplies the DataSource from the app module, with no inputs.
 */
package app.di;

import datasource.DataSource;


import dagger.internal.Preconditions;

/** Initializer for {@link DataSource}. */
public final class ProvideDataSource {
  /**
   * The DataSource comes from AppModule.INSTANCE.provideDataSource() and takes no inputs.
   */
  public static DataSource provide() {

    // Nothing is cached here, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataSource());
  }

}
