/*
 * Builds the SQLCipher SupportFactory that AppModule creates from the keystore cipher, Gson and
 * preference manager; ProvideAppDatabase takes this factory, and a null result throws
 * NullPointerException.
 */
package app.di;

import app.support.KeystoreCipher;

import com.google.gson.Gson;
import com.priveren.vc.common.manager.PreferenceManager;


import net.sqlcipher.database.SupportFactory;

import dagger.internal.Preconditions;

/** Initializer for {@link SupportFactory}. */
public final class ProvideSupportFactory {
  public static SupportFactory provide(KeystoreCipher keystoreCipher, Gson gson,
      PreferenceManager preferenceManager) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSupportFactory(keystoreCipher, gson, preferenceManager));
  }

}
