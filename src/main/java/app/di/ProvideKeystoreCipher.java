/*
 * Supplies the KeystoreCipher from the app module, with no inputs.
 */
package app.di;

import app.support.KeystoreCipher;


import dagger.internal.Preconditions;

public final class ProvideKeystoreCipher {
  /**
   * Supplies the KeystoreCipher from AppModule.INSTANCE.provideKeystoreCipher().
   */
  public static KeystoreCipher provide() {

    // A null cipher throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideKeystoreCipher());
  }

}
