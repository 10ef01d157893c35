/*
 * Supplies the ProgramRepository, which RepositoryModule builds from the cloud repository, the
 * program, conditions and savings card terms DAOs, the medication statement builder and the config
 * manager.
 */
package app.di;

import app.builders.MedicationStatementBuilder;
import app.lc3.LillyCloudRepository;
import app.dao.ConditionsDao;
import app.dao.ProgramDao;
import app.dao.SavingsCardTermsDao;

import com.priveren.vc.common.manager.ConfigManager;


import dagger.internal.Preconditions;

import program.ProgramRepository;

public final class ProvideProgramRepository {
  /**
   * Returns a ProgramRepository from RepositoryModule.INSTANCE.createProgramRepository. The six
   * dependencies pass through unchanged, in declaration order.
   */
  public static ProgramRepository provide(LillyCloudRepository cloudRepository,
      ProgramDao programDao, ConditionsDao conditionsDao,
      SavingsCardTermsDao savingsCardTermsDao,
      MedicationStatementBuilder medicationStatementBuilder, ConfigManager configManager) {

    // A null from createProgramRepository is turned into a NullPointerException by
    // checkNotNullFromProvides; any other result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createProgramRepository(cloudRepository, programDao, conditionsDao, savingsCardTermsDao, medicationStatementBuilder, configManager));
  }

}
