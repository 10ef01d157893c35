package app.di;

import app.lc3.LillyCloudRepository;
import app.builders.EnrollmentRequestBuilder;
import app.builders.HipaaRequestBuilder;
import gg.b_2;
import vg.a_2;

public final class CspRepository implements a_2 {
    
    /**
     * Builds the CSP repository from the cloud repository and the HIPAA and enrollment request
     * builders. The two builders are passed in this fixed order.
     */
    public static com.priveren.vc.nonsamd.repository.csp.CspRepository provideCspRepository(LillyCloudRepository lillyCloudRepository, HipaaRequestBuilder hipaaRequestBuilder, EnrollmentRequestBuilder enrollmentRequestBuilder) {
        return b_2.c(RepositoryModule.INSTANCE.createCspRepository(lillyCloudRepository, hipaaRequestBuilder, enrollmentRequestBuilder));
    }
}
