/*
 * Creates the Contentful repository through the repository module. Its inputs are the
 * ContentfulManager, six DAOs for legal content info, legal statements, resources, FAQs, label
 * information and study codes, and the conditions repository.
 */
package app.di;

import accident.data.FaqDao;
import accident.data.LabelInformationDao;
import accident.data.LegalContentInfoDao;
import accident.data.LegalStatementDao;
import accident.data.StudyCodeDao;
import app.dao.ResourceDao;
import com.priveren.vc.nonsamd.repository.contentful.ContentfulManager;
import repository.ConditionsRepository;
import contentful.ContentfulRepository;
import dagger.internal.Preconditions;

public final class ProvideContentfulRepository {
    
    /**
     * Assembles the ContentfulRepository from one manager, six local repositories and a DAO.
     * Arguments go through positionally, so the caller's order and the factory's order must stay
     * identical.
     */
    public static ContentfulRepository provide(ContentfulManager contentfulManager, LegalContentInfoDao legalContentInfoDao, LegalStatementDao legalStatementDao, ResourceDao resourceDao, FaqDao faqDao, LabelInformationDao labelInformationDao, ConditionsRepository conditionsRepository, StudyCodeDao studyCodeDao) {
        // The conditions repository sits between the label information and study code DAOs in the
        // list, so that position must be kept when either signature is edited. A null result
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createContentfulRepository(contentfulManager, legalContentInfoDao, legalStatementDao, resourceDao, faqDao, labelInformationDao, conditionsRepository, studyCodeDao));
    }
}
