package app.di;

import android.content.Context;
import dagger.internal.Preconditions;

public final class AnalyticsTracker {
    
    /**
     * Returns the analytics tracker built by provideAnalyticsProvider for the given context.
     */
    public static analytics.AnalyticsTracker provideAnalyticsTracker(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsProvider(context));
    }
}
