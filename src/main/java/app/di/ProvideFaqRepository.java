/*
 * Creates the FAQ repository through the repository module from the FAQ config and DAO.
 */
package app.di;

import accident.data.FaqDao;
import com.priveren.vc.nonsamd.ui.faq.FaqConfig;
import dagger.internal.Preconditions;

public final class ProvideFaqRepository {
    
    /**
     * The parameter is the local data FaqDao and the return is the feature-level
     * FaqRepository.
     */
    public static com.priveren.vc.nonsamd.repository.faq.FaqRepository provide(FaqConfig faqConfig, accident.data.FaqDao faqDao) {
        // The return type and the DAO parameter are both written fully qualified. A null result
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createFaqRepository(faqConfig, faqDao));
    }
}
