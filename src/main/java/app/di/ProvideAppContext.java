/*
 * Supplies the Context from AppModule.provideContext, throwing NullPointerException if the module
 * returns null.
 */
package app.di;

import android.content.Context;


import dagger.internal.Preconditions;

/** Initializer for {@link Context}. */
public final class ProvideAppContext {
  public static Context provide(Context context) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContext(context));
  }

}
