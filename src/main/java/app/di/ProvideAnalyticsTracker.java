package app.di;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ProvideAnalyticsTracker {
    
    /**
     * Returns the analytics tracker built by provideAnalyticsTracker for the given context.
     */
    public static analytics.AnalyticsTracker provide(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsTracker(context));
    }
}
