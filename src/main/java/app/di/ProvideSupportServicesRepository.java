/*
 * Supplies the SupportServicesRepository, built from app settings, the cloud repository, the
 * accident.data SavingsCardDao, the savings card request builder and the user repository. The
 * helper holds no state; it forwards the arguments to RepositoryModule's single instance and
 * null-checks the result.
 */
package app.di;

import accident.data.SavingsCardDao;

import app.lc3.LillyCloudRepository;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.nonsamd.repository.supportServices.SupportServicesRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import com.priveren.vc.nonsamd.ui.dashboard.support.SavingsCardRequestBuilder;


import dagger.internal.Preconditions;

public final class ProvideSupportServicesRepository {
  /**
   * Returns a SupportServicesRepository from RepositoryModule, not AppModule. The five
   * dependencies, including savingsCardRequestBuilder and userRepository, pass through unchanged
   * and in order.
   */
  public static SupportServicesRepository provide(
      AppSettingsRepository appSettingsRepository, LillyCloudRepository cloudRepository,
      SavingsCardDao savingsCardDao,
      SavingsCardRequestBuilder savingsCardRequestBuilder, UserRepository userRepository) {

    // checkNotNullFromProvides returns the repository as is, or throws NullPointerException when
    // the module hands back null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createSupportServicesRepository(appSettingsRepository, cloudRepository, savingsCardDao, savingsCardRequestBuilder, userRepository));
  }

}
