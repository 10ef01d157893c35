package app.di;

import app.support.KeystoreCipher;


import dagger.internal.Preconditions;

public final class ClockSource {
  /**
   * Supplies the KeystoreCipher from AppModule.INSTANCE.provideCryptographyManager().
   */
  public static KeystoreCipher provide() {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCryptographyManager());
  }

}
