/*
 * Lets the component inject a UserInformationUpdateActivity; UserInformationActivityBase calls it.
 */
package com.priveren.vc.ui.profile.userinformation;

public interface UserInformationInjector {
  void injectUserInformationUpdateActivity(
      UserInformationUpdateActivity userInformationUpdateActivity);
}
