/*
 * Builds a new MyProfileVM on each call from the single ProfileConfigurator given, with no checks
 * of its own.
 */
package com.priveren.vc.nonsamd.ui.profile.myprofile;

import com.priveren.vc.nonsamd.ui.profile.ProfileConfigurator;

import javax.inject.Provider;

public final class MyProfileVMFactory {
  public static MyProfileVM create(ProfileConfigurator configurator) {
    return new MyProfileVM(configurator);
  }
}
