/*
 * Static setters that write a ComposeComponents and a ComposeBinding into a ProductFragment's
 * fields, one field each with no checks, so the call order does not matter.
 */
package com.priveren.vc.ui.onboarding.product;

import com.priveren.vc.common.ui.compose.ComposeBinding;
import com.priveren.vc.ui.compose.ComposeComponents;

public final class ProductFragmentInjector {

  public static void injectComponents(ProductFragment fragment, ComposeComponents composeComponents) {
    fragment.composeComponents = composeComponents;
  }

  public static void injectBinding(ProductFragment fragment, ComposeBinding composeBinding) {
    fragment.composeBinding = composeBinding;
  }
}
