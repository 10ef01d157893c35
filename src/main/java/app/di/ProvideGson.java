/*
 * Returns AppModule's Gson instance, failing with NullPointerException if the module yields null.
 */
package app.di;

import com.google.gson.Gson;


import dagger.internal.Preconditions;

/** Initializer for {@link Gson}. */
public final class ProvideGson {
  public static Gson provide() {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGson());
  }

}
