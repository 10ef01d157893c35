/*
 * Fills in the six field dependencies of an already constructed BaseAddressVM, one static method
 * per field. Each method writes the given value directly into the instance's field, so those
 * fields must be visible within this package. The instance comes from BaseAddressVMFactory, and
 * these setters must run after that. Until each one runs, its field holds whatever the class
 * initialises it to.
 */
package com.priveren.vc.nonsamd.ui.onboarding.address;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.nonsamd.repository.csp.CspRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator;

/**
 * Assigns the field dependencies of [BaseAddressVM].
 */
public final class BaseAddressVMSetters {
  /**
   * No setter checks for null or for an earlier value; calling one twice simply overwrites the
   * field.
   */
  public static void setOnboardingConfigurator(BaseAddressVM instance,
      OnboardingConfigurator onboardingConfigurator) {
    instance.onboardingConfigurator = onboardingConfigurator;
  }

  public static void setSharpsDisposalConfigurator(BaseAddressVM instance,
      SharpsDisposalConfigurator sharpsDisposalConfigurator) {
    instance.sharpsDisposalConfigurator = sharpsDisposalConfigurator;
  }

  public static void setUserInformationUpdateConfigurator(BaseAddressVM instance,
      UserInformationUpdateConfigurator userInformationUpdateConfigurator) {
    instance.userInformationUpdateConfigurator = userInformationUpdateConfigurator;
  }

  /**
   * The setters are independent of each other, so the order among them does not matter in this
   * code.
   */
  public static void setCspRepository(BaseAddressVM instance, CspRepository cspRepository) {
    instance.cspRepository = cspRepository;
  }

  public static void setUserRepository(BaseAddressVM instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void setAppSettingsRepository(BaseAddressVM instance,
      AppSettingsRepository appSettingsRepository) {
    instance.appSettingsRepository = appSettingsRepository;
  }
}
