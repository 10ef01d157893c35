package app.di;

import analytics.LillyAnalyticsTracker;
import app.lc3.LillyCloudRepository;
import com.priveren.vc.nonsamd.repository.csp.CspRepository;
import gg.b_2;
import vg.a_2;

public final class UserRepository implements a_2 {
    
    /**
     * Wraps the local user data repository together with the cloud and CSP repositories and the
     * analytics tracker. The result is the feature-level UserRepository.
     */
    public static com.priveren.vc.nonsamd.repository.user.UserRepository provideUserRepository(LillyCloudRepository lillyCloudRepository, accident.data.UserRepository userRepository, CspRepository cspRepository, LillyAnalyticsTracker lillyAnalyticsTracker) {
        return b_2.c(RepositoryModule.INSTANCE.createUserRepository(lillyCloudRepository, userRepository, cspRepository, lillyAnalyticsTracker));
    }
}
