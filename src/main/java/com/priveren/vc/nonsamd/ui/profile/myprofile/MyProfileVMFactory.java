package com.priveren.vc.nonsamd.ui.profile.myprofile;

import com.priveren.vc.nonsamd.ui.profile.ProfileConfigurator;

import vg.a_2;

/**
 * Builds a MyProfileVM, whose only dependency is the shared ProfileConfigurator.
 */
public final class MyProfileVMFactory implements a_2 {
  public static MyProfileVM create(ProfileConfigurator configurator) {
    return new MyProfileVM(configurator);
  }
}
