/*
 * Supplies the LiveDataBus from the app module.
 */
package app.di;

import bus.LiveDataBus;


import dagger.internal.Preconditions;

/** Initializer for {@link LiveDataBus}. */
public final class ProvideLiveDataBus {
  /**
   * The LiveDataBus comes from AppModule and takes no inputs.
   */
  public static LiveDataBus provide() {

    // The notification manager factory takes this bus. A null bus throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLiveDataBus());
  }

}
