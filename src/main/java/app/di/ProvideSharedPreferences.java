package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import inject.Provider;

import preconditions.ClassKeyResolver;

public final class ProvideSharedPreferences implements Provider {
  /**
   * The SharedPreferences come from AppModule.INSTANCE.provideEncryptedPreferences(context).
   */
  public static SharedPreferences provide(Context context) {

    return ClassKeyResolver.resolve(AppModule.INSTANCE.provideEncryptedPreferences(context));
  }

}
