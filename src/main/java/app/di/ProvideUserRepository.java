/*
 * Builds the UserRepository through RepositoryModule from the cloud repository, user DAO,
 * CspRepository and analytics tracker, in that order, and throws NullPointerException if the
 * module returns null.
 */
package app.di;

import analytics.AnalyticsTracker;
import app.lc3.LillyCloudRepository;
import com.priveren.vc.nonsamd.repository.csp.CspRepository;
import dagger.internal.Preconditions;

public final class ProvideUserRepository {
    
    public static com.priveren.vc.nonsamd.repository.user.UserRepository provide(LillyCloudRepository lillyCloudRepository, accident.data.UserDao userDao, CspRepository cspRepository, AnalyticsTracker lillyAnalyticsTracker) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createUserRepository(lillyCloudRepository, userDao, cspRepository, lillyAnalyticsTracker));
    }
}
