package app.di;

import accident.data.FaqRepository;
import com.priveren.vc.nonsamd.ui.faq.FaqConfig;
import dagger.internal.Preconditions;

public final class ProvideFaqRepository {
    
    /**
     * Two types share the name FaqRepository here; the parameter is the local data one and the
     * return is the feature-level one.
     */
    public static com.priveren.vc.nonsamd.repository.faq.FaqRepository provide(FaqConfig faqConfig, accident.data.FaqRepository faqRepository) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createFaqRepository(faqConfig, faqRepository));
    }
}
