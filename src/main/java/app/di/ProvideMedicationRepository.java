package app.di;

import accident.data.StudyInfoRepository;

import app.cloud.CloudRepository;
import app.dao.UserEventsDao;
import app.studycode.StudyCodeRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/** Initializer for {@link StudyCodeRepository}. */
public final class ProvideMedicationRepository implements Provider {
  /**
   * Returns a StudyCodeRepository from RepositoryModule.INSTANCE.createStudyInfoRepository, which
   * takes the StudyInfoRepository as input.
   */
  public static StudyCodeRepository provide(StudyInfoRepository studyInfoRepository,
      UserEventsDao userEventsDao, CloudRepository cloudRepository) {

    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createStudyInfoRepository(studyInfoRepository, userEventsDao, cloudRepository));
  }

}
