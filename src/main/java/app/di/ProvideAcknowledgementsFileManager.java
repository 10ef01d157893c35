/*
 * Exposes the app module's acknowledgements file manager factory as a static call that takes the
 * context and the preference manager and rejects a null result.
 */
package app.di;

import android.content.Context;

import app.support.AcknowledgementsFileManager;

import com.priveren.vc.common.manager.PreferenceManager;


import dagger.internal.Preconditions;

/** Initializer for {@link AcknowledgementsFileManager}. */
public final class ProvideAcknowledgementsFileManager {
  /**
   * Returns the AcknowledgementsFileManager that AppModule.INSTANCE.provideAcknowledgementsFileManager builds from
   * the context and PreferenceManager.
   */
  public static AcknowledgementsFileManager provide(Context context,
      PreferenceManager preferenceManager) {

    // Both arguments pass through unchanged, and a null from the module becomes a
    // NullPointerException here instead of reaching dependents.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAcknowledgementsFileManager(context, preferenceManager));
  }

}
