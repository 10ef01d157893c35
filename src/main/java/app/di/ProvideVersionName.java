/*
 * Supplies the version name string with no inputs; a null from AppModule raises
 * NullPointerException.
 */
package app.di;


import dagger.internal.Preconditions;

/** Initializer for {@link String}. */
public final class ProvideVersionName {
  /**
   * The String returned is AppModule.INSTANCE.getVersionName().
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getVersionName());
  }

}
