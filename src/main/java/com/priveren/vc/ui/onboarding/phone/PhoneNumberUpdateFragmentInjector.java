/*
 * Static setters that write dependencies straight into a PhoneNumberUpdateFragment: an
 * AddressFormatter, ComposeComponents and a ComposeBinding. Each one assigns a single field with
 * no checks, so a null argument is stored as is, and the calls can run in any order.
 */
package com.priveren.vc.ui.onboarding.phone;

import com.priveren.vc.common.ui.compose.ComposeBinding;
import com.priveren.vc.nonsamd.utils.AddressFormatter;
import com.priveren.vc.ui.compose.ComposeComponents;

public final class PhoneNumberUpdateFragmentInjector {

  public static void injectUtils(PhoneNumberUpdateFragment fragment, AddressFormatter utility) {
    fragment.utility = utility;
  }

  public static void injectComponents(PhoneNumberUpdateFragment fragment, ComposeComponents composeComponents) {
    fragment.composeComponents = composeComponents;
  }

  public static void injectBinding(PhoneNumberUpdateFragment fragment, ComposeBinding composeBinding) {
    fragment.composeBinding = composeBinding;
  }
}
