package app.di;

import android.content.Context;

import inject.Provider;

import preconditions.ClassKeyResolver;

/** Initializer for {@link Context}. */
public final class ProvideAppContext implements Provider {
  /**
   * The returned Context is whatever AppModule.INSTANCE.provideContext makes of the one given.
   */
  public static Context provide(Context context) {

    return ClassKeyResolver.resolve(AppModule.INSTANCE.provideContext(context));
  }

}
