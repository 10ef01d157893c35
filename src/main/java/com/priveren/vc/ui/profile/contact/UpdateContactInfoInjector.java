/*
 * Lets the component inject an UpdateContactInfoActivity; ContactInfoActivityBase calls it.
 */
package com.priveren.vc.ui.profile.contact;

public interface UpdateContactInfoInjector {
  void injectContactInfoActivity(UpdateContactInfoActivity contactInfoActivity);
}
