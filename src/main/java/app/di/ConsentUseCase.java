package app.di;

import analytics.LillyAnalyticsTracker;
import app.auth.AuthRepository;
import app.lc3.LillyCloudRepository;
import gg.b_2;
import vg.a_2;

public final class ConsentUseCase implements a_2 {
    
    /**
     * Despite the method name, this returns the AuthRepository built from the cloud repository and
     * the analytics tracker.
     */
    public static AuthRepository provideConsentUseCase(LillyCloudRepository lillyCloudRepository, LillyAnalyticsTracker lillyAnalyticsTracker) {
        return b_2.c(RepositoryModule.INSTANCE.createAuthorizeRepository(lillyCloudRepository, lillyAnalyticsTracker));
    }
}
