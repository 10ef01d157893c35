/*
 * Static setter that places an AddressFormatter into a BasePhoneNumberFragment's utility field.
 */
package com.priveren.vc.ui.onboarding.phone;

import com.priveren.vc.nonsamd.utils.AddressFormatter;

public final class PhoneFragmentInjector {

  public static void injectFragmentUtils(BasePhoneNumberFragment fragment,
      AddressFormatter utility) {
    fragment.utility = utility;
  }
}
