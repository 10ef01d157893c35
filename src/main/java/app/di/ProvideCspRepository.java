/*
 * Creates the CspRepository through the repository module from cloud access and the HIPAA and
 * enrollment request builders.
 */
package app.di;

import app.lc3.LillyCloudRepository;
import app.builders.EnrollmentRequestBuilder;
import app.builders.HipaaRequestBuilder;
import dagger.internal.Preconditions;

public final class ProvideCspRepository {
    
    /**
     * Builds the CSP repository from the cloud repository and the HIPAA and enrollment request
     * builders. The two builders are passed in this fixed order.
     */
    public static com.priveren.vc.nonsamd.repository.csp.CspRepository provide(LillyCloudRepository lillyCloudRepository, HipaaRequestBuilder hipaaRequestBuilder, EnrollmentRequestBuilder enrollmentRequestBuilder) {
        // The return type is written fully qualified because no import covers it. A null result
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createCspRepository(lillyCloudRepository, hipaaRequestBuilder, enrollmentRequestBuilder));
    }
}
