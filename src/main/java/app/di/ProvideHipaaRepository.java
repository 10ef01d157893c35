/*
 * Creates the HIPAA repository through the repository module from the cloud repository and the
 * user repository.
 */
package app.di;

import app.lc3.LillyCloudRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import dagger.internal.Preconditions;

public final class ProvideHipaaRepository {
    
    /**
     * Builds the HIPAA repository over the cloud repository and the feature-level UserRepository,
     * not the local data one.
     */
    public static com.priveren.vc.nonsamd.repository.hipaa.HipaaRepository provide(LillyCloudRepository lillyCloudRepository, UserRepository userRepository) {
        // The return type is written fully qualified. Arguments pass through unchanged, and a null
        // result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createHipaaRepository(lillyCloudRepository, userRepository));
    }
}
