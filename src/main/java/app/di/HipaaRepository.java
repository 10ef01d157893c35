package app.di;

import app.lc3.LillyCloudRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import gg.b_2;
import vg.a_2;

public final class HipaaRepository implements a_2 {
    
    /**
     * Builds the HIPAA repository over the cloud repository and the feature-level UserRepository,
     * not the local data one.
     */
    public static com.priveren.vc.nonsamd.repository.hipaa.HipaaRepository provideHipaaRepository(LillyCloudRepository lillyCloudRepository, UserRepository userRepository) {
        return b_2.c(RepositoryModule.INSTANCE.createHipaaRepository(lillyCloudRepository, userRepository));
    }
}
