/*
 * Supplies the StudyCodeRepository through RepositoryModule's createStudyInfoRepository, whose
 * inputs are the accident.data StudyCodeDao, the UserEventsDao and the cloud repository, passed in
 * that order.
 */
package app.di;



import app.lc3.LillyCloudRepository;
import app.dao.UserEventsDao;
import app.studycode.StudyCodeRepository;


import dagger.internal.Preconditions;

/** Initializer for {@link StudyCodeRepository}. */
public final class ProvideStudyCodeRepository {
  /**
   * Returns a StudyCodeRepository from RepositoryModule.INSTANCE.createStudyInfoRepository, which
   * takes the StudyInfoRepository as input.
   */
  public static StudyCodeRepository provide(accident.data.StudyCodeDao studyCodeDao,
      UserEventsDao userEventsDao, LillyCloudRepository cloudRepository) {

    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createStudyInfoRepository(studyCodeDao, userEventsDao, cloudRepository));
  }

}
