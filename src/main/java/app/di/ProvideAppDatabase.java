/*
 * Builds the AppDatabase through AppModule.provideDatabase with the given context and SQLCipher
 * SupportFactory, throwing NullPointerException if the module returns null.
 */
package app.di;

import android.content.Context;

import com.priveren.vc.db.AppDatabase;


import net.sqlcipher.database.SupportFactory;

import dagger.internal.Preconditions;

/** Initializer for {@link AppDatabase}. */
public final class ProvideAppDatabase {
  public static AppDatabase provide(Context context, SupportFactory supportFactory) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabase(context, supportFactory));
  }

}
