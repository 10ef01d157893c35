/*
 * Writes a BaseUtilityProvider into a BaseFragment's field, overwriting any earlier value without
 * a null check.
 */
package com.priveren.vc.base;

import com.priveren.vc.common.base.BaseUtilityProvider;

public final class UtilityProviderInjector {
  public static void injectBaseUtilityProvider(BaseFragment instance,
      BaseUtilityProvider utilityProvider) {
    instance.baseUtilityProvider = utilityProvider;
  }
}
