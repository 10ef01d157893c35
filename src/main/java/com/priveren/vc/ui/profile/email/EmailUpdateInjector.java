/*
 * Lets the component inject an EmailUpdateActivity; EmailUpdateActivityBase calls it.
 */
package com.priveren.vc.ui.profile.email;

public interface EmailUpdateInjector {
  void injectEmailUpdateActivity(EmailUpdateActivity emailUpdateActivity);
}
