package app.di;

import analytics.AnalyticsTracker;
import app.auth.AuthRepository;
import app.lc3.LillyCloudRepository;
import dagger.internal.Preconditions;

public final class ConsentUseCase {
    
    /**
     * Despite the method name, this returns the AuthRepository built from the cloud repository and
     * the analytics tracker.
     */
    public static AuthRepository provideConsentUseCase(LillyCloudRepository lillyCloudRepository, AnalyticsTracker lillyAnalyticsTracker) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createAuthorizeRepository(lillyCloudRepository, lillyAnalyticsTracker));
    }
}
