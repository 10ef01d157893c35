/*
 * Supplies the logbook report file store that the app module builds from the context, and rejects
 * a null result.
 */
package app.di;

import android.content.Context;
import com.priveren.vc.common.ui.logbookreport.LogbookReportFileStore;
import dagger.internal.Preconditions;

public final class ProvideLogbookReportFileStore {
    
    /**
     * Returns the logbook report file store that the app module builds for the given context.
     */
    public static LogbookReportFileStore provide(Context context) {
        // The context passes through unchanged, and nothing is cached in this class.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLogbookReportFileStore(context));
    }
}
