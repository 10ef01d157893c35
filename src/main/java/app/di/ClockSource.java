package app.di;

import app.support.KeystoreCipher;

import inject.Provider;

import preconditions.ClassKeyResolver;

public final class ClockSource implements Provider {
  /**
   * Supplies the KeystoreCipher from AppModule.INSTANCE.provideCryptographyManager().
   */
  public static KeystoreCipher provide() {

    return ClassKeyResolver.resolve(AppModule.INSTANCE.provideCryptographyManager());
  }

}
