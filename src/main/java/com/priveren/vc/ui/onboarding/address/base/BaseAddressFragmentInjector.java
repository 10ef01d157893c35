/*
 * Assigns an AddressFormatter to a BaseAddressFragment's utility field, replacing any earlier
 * value.
 */
package com.priveren.vc.ui.onboarding.address.base;

import com.priveren.vc.nonsamd.utils.AddressFormatter;

public final class BaseAddressFragmentInjector {
  public static void injectHelper(BaseAddressFragment fragment, AddressFormatter utility) {
    fragment.utility = utility;
  }
}
