/*
 * Provides the document treatment map manager, which the app module builds from the context and
 * preferences, and rejects a null result.
 */
package app.di;

import android.content.Context;

import com.priveren.vc.common.manager.DocumentTreatmentMapManager;
import com.priveren.vc.common.manager.PreferenceManager;


import dagger.internal.Preconditions;

/** Initializer for {@link DocumentTreatmentMapManager}. */
public final class ProvideDocumentTreatmentMapManager {
  /**
   * Returns a DocumentTreatmentMapManager that AppModule builds from the context and
   * PreferenceManager.
   */
  public static DocumentTreatmentMapManager provide(Context context,
      PreferenceManager preferenceManager) {

    // Both arguments pass through unchanged. Whether repeated calls return the same manager
    // depends only on the module method.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDocumentTreatmentMapManager(context, preferenceManager));
  }

}
