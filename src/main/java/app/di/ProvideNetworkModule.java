package app.di;

import bus.LiveDataBus;

import inject.Provider;

import preconditions.ClassKeyResolver;

/** Initializer for {@link LiveDataBus}. */
public final class ProvideNetworkModule implements Provider {
  /**
   * The LiveDataBus comes from AppModule and takes no inputs.
   */
  public static LiveDataBus provide() {

    return ClassKeyResolver.resolve(AppModule.INSTANCE.provideLiveDataBus());
  }

}
