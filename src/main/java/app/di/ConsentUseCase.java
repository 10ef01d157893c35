package app.di;

import analytics.LillyAnalyticsTracker;
import app.auth.AuthRepository;
import app.lc3.LillyCloudRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConsentUseCase implements Provider {
    
    /**
     * Despite the method name, this returns the AuthRepository built from the cloud repository and
     * the analytics tracker.
     */
    public static AuthRepository provideConsentUseCase(LillyCloudRepository lillyCloudRepository, LillyAnalyticsTracker lillyAnalyticsTracker) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createAuthorizeRepository(lillyCloudRepository, lillyAnalyticsTracker));
    }
}
