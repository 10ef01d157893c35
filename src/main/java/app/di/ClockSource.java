package app.di;

import app.support.KeystoreCipher;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ClockSource implements Provider {
  /**
   * Supplies the KeystoreCipher from AppModule.INSTANCE.provideCryptographyManager().
   */
  public static KeystoreCipher provide() {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCryptographyManager());
  }

}
