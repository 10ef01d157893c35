package app.di;

import com.google.gson.Gson;

import inject.Provider;

import preconditions.ClassKeyResolver;

/** Initializer for {@link Gson}. */
public final class ProvideGson implements Provider {
  /**
   * The Gson instance comes from AppModule.INSTANCE.provideGson() with no inputs.
   */
  public static Gson provide() {

    return ClassKeyResolver.resolve(AppModule.INSTANCE.provideGson());
  }

}
