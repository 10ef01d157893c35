package app.di;

import accident.data.FaqRepository;
import com.priveren.vc.nonsamd.ui.faq.FaqConfig;
import gg.b_2;
import vg.a_2;

public final class FaqRepositoryProvider implements a_2 {
    
    /**
     * Two types share the name FaqRepository here; the parameter is the local data one and the
     * return is the feature-level one.
     */
    public static com.priveren.vc.nonsamd.repository.faq.FaqRepository provideFaqRepository(FaqConfig faqConfig, accident.data.FaqRepository faqRepository) {
        return b_2.c(RepositoryModule.INSTANCE.createFaqRepository(faqConfig, faqRepository));
    }
}
