/*
 * Stores the given AddressFormatter into an UpdateContactInfoActivity's utility field, replacing
 * any earlier value.
 */
package com.priveren.vc.ui.profile.contact;

import com.priveren.vc.nonsamd.utils.AddressFormatter;

public final class ContactInfoFieldInjector {
  public static void injectNonSamdUtility(UpdateContactInfoActivity instance,
      AddressFormatter nonSamdUtility) {
    instance.utility = nonSamdUtility;
  }
}
