package app.di;

import app.support.KeystoreCipher;

import com.google.gson.Gson;
import com.priveren.vc.common.manager.PreferenceManager;

import inject.Provider;

import net.sqlcipher.database.SupportFactory;

import preconditions.ClassKeyResolver;

/** Initializer for {@link SupportFactory}. */
public final class ProvideSupportFactory implements Provider {
  /**
   * AppModule builds the SupportFactory from the KeystoreCipher, Gson and PreferenceManager,
   * forwarded in that order.
   */
  public static SupportFactory provide(KeystoreCipher keystoreCipher, Gson gson,
      PreferenceManager preferenceManager) {

    return ClassKeyResolver.resolve(AppModule.INSTANCE.provideSupportFactory(keystoreCipher, gson, preferenceManager));
  }

}
