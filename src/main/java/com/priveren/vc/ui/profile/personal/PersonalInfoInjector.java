/*
 * Lets the component inject an UpdatePersonalInfoActivity; PersonalInfoActivityBase calls it.
 */
package com.priveren.vc.ui.profile.personal;

public interface PersonalInfoInjector {
  void injectUpdatePersonalInfoActivity(UpdatePersonalInfoActivity updatePersonalInfoActivity);
}
