/*
 * Creates the authorization repository from the cloud repository and the analytics tracker through
 * the repository module.
 */
package app.di;

import analytics.AnalyticsTracker;
import app.auth.AuthRepository;
import app.lc3.LillyCloudRepository;
import dagger.internal.Preconditions;

public final class ProvideAuthRepository {
    
    public static AuthRepository provide(LillyCloudRepository lillyCloudRepository, AnalyticsTracker lillyAnalyticsTracker) {
        // Both arguments go to createAuthorizeRepository unchanged, and a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createAuthorizeRepository(lillyCloudRepository, lillyAnalyticsTracker));
    }
}
