/*
 * Supplies the SyncGate, which RepositoryModule builds in createConfigurationRepository from the
 * config manager, a Gson instance, the cloud repository, the AppSettingsDao, the address formatter
 * and the Android build info.
 */
package app.di;

import app.lc3.LillyCloudRepository;
import app.dao.AppSettingsDao;

import buildinfo.AndroidBuildInfo;

import com.google.gson.Gson;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.nonsamd.utils.AddressFormatter;


import dagger.internal.Preconditions;

import app.sync.SyncGate;

public final class ProvideSyncGate {
  /**
   * Returns a SyncGate from RepositoryModule.INSTANCE.createConfigurationRepository. All six
   * dependencies are forwarded unchanged and in order.
   */
  public static SyncGate provide(ConfigManager configManager, Gson gson,
      LillyCloudRepository cloudRepository, AppSettingsDao appSettingsDao,
      AddressFormatter addressFormatter, AndroidBuildInfo androidBuildInfo) {

    // The module method's name differs from the type it returns; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createConfigurationRepository(configManager, gson, cloudRepository, appSettingsDao, addressFormatter, androidBuildInfo));
  }

}
