package app.di;

import bus.LiveDataBus;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/** Initializer for {@link LiveDataBus}. */
public final class ProvideNetworkModule implements Provider {
  /**
   * The LiveDataBus comes from AppModule and takes no inputs.
   */
  public static LiveDataBus provide() {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLiveDataBus());
  }

}
