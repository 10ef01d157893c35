/*
 * Lets the component inject a DeleteAccountActivity; DeleteAccountActivityBase calls it.
 */
package com.priveren.vc.ui.profile.deleteaccount;

public interface DeleteAccountInjector {
  void injectDeleteAccountActivity(DeleteAccountActivity deleteAccountActivity);
}
