/*
 * Builds the UserEventRepository through RepositoryModule rather than AppModule, passing the cloud
 * repository, the user-event and condition DAOs, the dosage repository and the study-code
 * repository in that order.
 */
package app.di;

import app.lc3.LillyCloudRepository;
import app.dao.ConditionsDao;
import app.dao.UserEventsDao;
import app.medication.DosageRepository;
import app.studycode.StudyCodeRepository;

import com.priveren.vc.common.repository.userEvents.UserEventRepository;


import dagger.internal.Preconditions;

/** Initializer for {@link UserEventRepository}. */
public final class ProvideUserEventsRepository {
  public static UserEventRepository provide(
      LillyCloudRepository cloudRepository, UserEventsDao userEventsDao,
      ConditionsDao conditionsDao, DosageRepository doseRepository,
      StudyCodeRepository studyInfoRepository) {

    // checkNotNullFromProvides turns a null module result into an immediate NullPointerException
    // here instead of a later failure where the repository is used.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createUserEventsRepository(cloudRepository, userEventsDao, conditionsDao, doseRepository, studyInfoRepository));
  }

}
