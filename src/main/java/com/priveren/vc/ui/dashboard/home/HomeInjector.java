/*
 * Contract the component meets so HomeBaseFragment can inject HomeFragment.
 */
package com.priveren.vc.ui.dashboard.home;

public interface HomeInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
