/*
 * Builds a DeleteAccountVM from a ProfileConfigurator, a UserRepository and a
 * contentful.ContentfulRepository, handed to its constructor unchanged and in that order.
 */
package com.priveren.vc.nonsamd.ui.profile.deleteaccount;

import com.priveren.vc.nonsamd.repository.user.UserRepository;
import com.priveren.vc.nonsamd.ui.profile.ProfileConfigurator;

import javax.inject.Provider;

public final class DeleteAccountVMFactory {
  /**
   * Each call makes a new instance; nothing is cached or checked here.
   */
  public static DeleteAccountVM create(ProfileConfigurator configurator, UserRepository userRepository,
      contentful.ContentfulRepository contentfulRepository) {
    return new DeleteAccountVM(configurator, userRepository, contentfulRepository);
  }
}
