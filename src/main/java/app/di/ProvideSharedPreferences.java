/*
 * Supplies SharedPreferences from AppModule.provideEncryptedPreferences for the given context; a
 * null result throws NullPointerException.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;


import dagger.internal.Preconditions;

public final class ProvideSharedPreferences {
  public static SharedPreferences provide(Context context) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEncryptedPreferences(context));
  }

}
