/*
 * Builds an EmailUpdateVM from its configurator, a UserRepository and an AppSettingsRepository,
 * handed to the constructor unchanged and in that order.
 */
package com.priveren.vc.nonsamd.ui.profile.email;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;

import javax.inject.Provider;

public final class EmailUpdateVMFactory {
  /**
   * Each call makes a new instance; nothing is cached or checked here.
   */
  public static EmailUpdateVM create(EmailUpdateConfigurator configurator, UserRepository userRepository,
      AppSettingsRepository appSettingsRepository) {
    return new EmailUpdateVM(configurator, userRepository, appSettingsRepository);
  }
}
