package app.di;

import android.content.Context;
import analytics.LillyAnalyticsTracker;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsTracker implements Provider {
    
    /**
     * Returns the analytics tracker built by provideAnalyticsProvider for the given context.
     */
    public static LillyAnalyticsTracker provideAnalyticsTracker(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsProvider(context));
    }
}
